package app.core;

/** Stand-in for Compose's PressInteraction.Cancel: the press that ended without a click. */
public final class CancelKeyEvent implements SinkItem {
    public final PendingKeyEvent press;

    public CancelKeyEvent(PendingKeyEvent press) {
        this.press = press;
    }
}
