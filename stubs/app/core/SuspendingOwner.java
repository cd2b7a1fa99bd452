package app.core;

// Stand-in for the renamed owner of a suspend function whose frame is SuspendContinuationImpl:
// suspendCall runs that function's state machine with its frame. Compile-only: nothing makes one.
public abstract class SuspendingOwner {
    public abstract Object suspendCall(long first, long second, SuspendContinuationImpl frame);
}
