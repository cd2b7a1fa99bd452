package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a renamed name whose step method
// is resumeStep.
public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Resumable completion) {
        super(completion);
    }

    public abstract Object resumeStep(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return resumeStep(result);
    }
}
