package app.core;

/** Stand-in for a frame awaiter registered with an AwaiterGroup (Compose's BroadcastFrameClock). */
public final class Awaiter {
    public final Function1Type onFrame;

    public Awaiter(Function1Type onFrame) {
        this.onFrame = onFrame;
    }
}
