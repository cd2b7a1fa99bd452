package app.core;

/** Stand-in for Compose's PressInteraction.Press as the key-click handling names it. */
public final class PendingKeyEvent extends PressEvent {
    public PendingKeyEvent(long pressPosition) {
        super(pressPosition);
    }
}
