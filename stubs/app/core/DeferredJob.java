package app.core;

// Stand-in for kotlinx.coroutines.CompletableDeferred (renamed): a job completed from outside with a
// value.
public class DeferredJob extends CoroutineTask {
    public DeferredJob(ExecutionContext parentContext) {
        super(parentContext, true, true);
    }

    // True when this call completed it.
    public boolean complete(Object value) {
        if (isCompleted()) {
            return false;
        }
        resumeWith(value);
        return true;
    }
}
