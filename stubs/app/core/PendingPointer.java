package app.core;

/** Stand-in for Compose's PointerInputChange as a tap check sees it: its position, consumable. */
public final class PendingPointer {
    public final long position;
    public boolean consumed;

    public PendingPointer(long position) {
        this.position = position;
    }

    public void consume() {
        this.consumed = true;
    }
}
