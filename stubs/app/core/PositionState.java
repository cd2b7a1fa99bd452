package app.core;

/** Stand-in for Compose's LazyListState as its savers and value providers read it. */
public class PositionState {
    /** Stand-in for LazyListScrollPosition: the first visible item and its scroll offset. */
    public static final class ScrollPosition {
        public final IntHolder index = new IntHolder();
        public final IntHolder offset = new IntHolder();
    }

    /** Stand-in for MutableIntState. */
    public static final class IntHolder {
        public int value;

        public int getIntValue() {
            return this.value;
        }
    }

    public final ScrollPosition current = new ScrollPosition();
    public boolean scrolling;

    public boolean isScrolling() {
        return this.scrolling;
    }
}
