/*
 * Resumable wrapper that waits on a deferred job and, when it fails, picks which exception its
 * continuation receives.
 */
package app.core;

public final class AwaitContinuation extends ContinuationBase {
    public final JobHandle deferred;

    public AwaitContinuation(Continuation continuation, DeferredJob deferredJob) {
        super(1, continuation);
        this.deferred = deferredJob;
    }

    /**
     * Prefers the root cause of a job that is still finishing, then the cause stored in a failed
     * state, and otherwise uses the parent's cancellation exception.
     */
    @Override
    public final Throwable resolveException(JobHandle parent) {
        Throwable rootCause;
        Object state = this.deferred.getState();
        if ((state instanceof FinishingState) && (rootCause = ((FinishingState) state).getRootCause()) != null) {
            return rootCause;
        }
        if (state instanceof FailedState) {
            return ((FailedState) state).cause;
        }
        return parent.getCancellationException();
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }
}
