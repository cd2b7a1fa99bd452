package app.core;

// Stand-in for Compose's Latch: an open/closed gate.
public final class Latch {
    public final Object lock = new Object();
    public boolean open = true;
}
