package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl and kotlinx.coroutines'
// CancellableContinuationImpl under one renamed name. A frame made with a resume mode passes its
// result through to the waiting continuation; resolveException gives the cause a cancelled parent
// job resumes it with.
public abstract class ContinuationBase extends ContinuationImpl {
    public final int resumeMode;

    public ContinuationBase(Continuation completion) {
        this(0, completion);
    }

    public ContinuationBase(int resumeMode, Continuation completion) {
        super(completion);
        this.resumeMode = resumeMode;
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
