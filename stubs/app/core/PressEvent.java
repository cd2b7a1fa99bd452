package app.core;

/** Stand-in for Compose's PressInteraction.Press: a press at a packed position. */
public class PressEvent implements SinkItem {
    public final long pressPosition;

    public PressEvent(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
