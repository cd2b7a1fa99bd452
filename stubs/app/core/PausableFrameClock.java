package app.core;

// Stand-in for Compose's PausableMonotonicFrameClock (renamed): a frame clock whose frames wait while
// its latch is closed.
public final class PausableFrameClock implements FrameClock {
    public final FrameClock clock;
    public final Latch latch = new Latch();

    public PausableFrameClock(FrameClock clock) {
        this.clock = clock;
    }

    public void pause() {
        synchronized (latch.lock) {
            latch.open = false;
        }
    }

    public void resume() {
        synchronized (latch.lock) {
            latch.open = true;
        }
    }
}
