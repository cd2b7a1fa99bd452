package app.core;

// Stand-in for the renamed owner of a suspend function whose frame is SuspendingContinuation:
// process runs that function's state machine with its frame. Compile-only: nothing makes one.
public abstract class Owner {
    public abstract Object process(Object argument, SuspendingContinuation frame);
}
