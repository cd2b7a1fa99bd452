package app.core;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher (renamed): the context element that decides
// which thread a coroutine runs on.
public abstract class TaskDispatcher implements ExecutionContext {
    @Override
    public Object contextKey() {
        return ContextKeys.interceptor;
    }

    public abstract void dispatch(Runnable block);

    // False when the caller may run the block in place (already on the right thread).
    public boolean isDispatchNeeded() {
        return true;
    }

    // The dispatcher of a context: its interceptor, or the shared background pool.
    public static TaskDispatcher of(ExecutionContext context) {
        Object dispatcher = context.get(ContextKeys.interceptor);
        return dispatcher instanceof TaskDispatcher ? (TaskDispatcher) dispatcher : DispatcherPool.defaultDispatcher;
    }
}
