package app.core;

/** Stand-in for Compose's PointerInputChange during a drag: a move from previous to current position that can be consumed. */
public final class DrawEvent {
    public final long previousPosition;
    public final long position;
    public boolean consumed;

    public DrawEvent(long previousPosition, long position) {
        this.previousPosition = previousPosition;
        this.position = position;
    }

    public void consume() {
        this.consumed = true;
    }
}
