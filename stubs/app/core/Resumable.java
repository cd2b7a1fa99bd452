package app.core;

// Stand-in for a renamed Continuation type that a SuspendFrame completes into.
public interface Resumable extends Continuation {
}
