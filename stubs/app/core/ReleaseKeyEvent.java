package app.core;

/** Stand-in for Compose's PressInteraction.Release: the press that ended in a click. */
public final class ReleaseKeyEvent implements SinkItem {
    public final PendingKeyEvent press;

    public ReleaseKeyEvent(PendingKeyEvent press) {
        this.press = press;
    }
}
