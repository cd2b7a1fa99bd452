package app.core;

// Stand-in for Compose foundation's ScrollState: the scroll offset in pixels of the ScrollView a
// verticalScroll container becomes. ViewBinder updates it as the View scrolls and restores it on a
// new View.
public final class ScrollPosition {
    public int value;

    public ScrollPosition(int initial) {
        this.value = initial;
    }
}
