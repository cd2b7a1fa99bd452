package app.core;

// Stand-in for a renamed holder of a finished flag and the deferred that signals it.
public final class ResetState {
    public boolean finished;
    public final DeferredJob signal = new DeferredJob(EmptyContext.instance);
}
