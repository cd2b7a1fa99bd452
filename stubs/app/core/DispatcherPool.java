package app.core;

// Stand-in for kotlinx.coroutines.Dispatchers (renamed): the shared background dispatcher.
public final class DispatcherPool {
    public static final BackgroundDispatcher defaultDispatcher =
            new BackgroundDispatcher(Math.max(2, Runtime.getRuntime().availableProcessors()), "DefaultDispatcher-worker");

    private DispatcherPool() {
    }
}
