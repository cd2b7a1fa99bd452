package app.core;

// Stand-in for a renamed holder of a launched job that can be called off (Compose's pending
// job/cancel flag pair).
public final class PendingTask {
    public boolean cancelled;
    public JobHandle job;
}
