package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Stand-in for kotlinx.coroutines.Dispatchers.Default (renamed): a small pool of daemon threads.
public final class BackgroundDispatcher extends TaskDispatcher {
    private final ScheduledThreadPoolExecutor executor;

    public BackgroundDispatcher(int threads, String name) {
        executor = new ScheduledThreadPoolExecutor(threads, runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void dispatch(Runnable block) {
        executor.execute(block);
    }

    @Override
    public void dispatchDelayed(long delayMillis, Runnable block) {
        executor.schedule(block, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
