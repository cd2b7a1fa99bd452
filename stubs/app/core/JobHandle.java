package app.core;

// Stand-in for kotlinx.coroutines.Job (renamed): a cancellable piece of work with a state.
public interface JobHandle {
    // Active marker, FinishingState while cancelling, then the result value or a FailedState.
    Object getState();

    // Cancels this job and its children; a null cause means a plain cancellation.
    void cancel(Throwable cause);

    // The cause a cancelled job gives its waiters.
    Throwable getCancellationException();
}
