package app.core;

// Stand-in for kotlinx.coroutines.JobSupport.Finishing (renamed): the state of a job that is being
// cancelled and waits for its body and children to stop.
public final class FinishingState {
    private final Throwable rootCause;

    public FinishingState(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    public Throwable getRootCause() {
        return rootCause;
    }

    @Override
    public String toString() {
        return "Finishing[cancelling, rootCause=" + rootCause + "]";
    }
}
