package app.core;

// Stand-in for Compose's PausableMonotonicFrameClock (renamed): a frame clock whose latch is closed
// while paused (nothing here waits for a frame; UiRecomposer pauses itself).
public final class PausableFrameClock implements FrameClock {
    public final Latch latch = new Latch();

    public PausableFrameClock(FrameClock clock) {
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
