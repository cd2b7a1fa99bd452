package app.core;

import java.util.ArrayDeque;

// Stand-in for kotlinx.coroutines.EventLoop (renamed): a dispatcher whose blocks are run by the
// thread that owns it, one per processNextEvent.
public abstract class EventLoop extends TaskDispatcher {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    @Override
    public void dispatch(Runnable block) {
        synchronized (queue) {
            queue.add(block);
        }
        wake();
    }

    @Override
    public void dispatchDelayed(long delayMillis, Runnable block) {
        DispatcherPool.defaultDispatcher.dispatchDelayed(delayMillis, () -> dispatch(block));
    }

    // Runs the next queued block; false when there was none.
    public boolean processNextEvent() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
        }
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }

    protected abstract void wake();
}
