package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for kotlinx.coroutines.Dispatchers.Default (renamed): a small pool of daemon threads.
public final class BackgroundDispatcher extends TaskDispatcher {
    private final ExecutorService executor;

    public BackgroundDispatcher(int threads, String name) {
        // All threads share one name, unlike Dispatchers.Default, whose worker threads are
        // numbered.
        executor = Executors.newFixedThreadPool(threads, runnable -> {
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
    public String toString() {
        return "Dispatchers.Default";
    }
}
