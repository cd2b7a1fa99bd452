package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl and kotlinx.coroutines'
// CancellableContinuationImpl under one renamed name. A frame passes its result through to the
// waiting continuation (every resume mode alike); resolveException gives the cause a cancelled parent
// job resumes it with.
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    public ContinuationBase(int resumeMode, Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }

    public Throwable resolveException(JobHandle parent) {
        return parent.getCancellationException();
    }

    public String getName() {
        return "CancellableContinuation";
    }
}
