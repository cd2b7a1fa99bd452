package app.core;

// Stand-in for kotlinx.coroutines.CompletedExceptionally (renamed): the final state of a job that
// failed or was cancelled.
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
