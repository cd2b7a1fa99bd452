package app.core;

/** Stand-in for the callback run when a press is cancelled. */
public interface CancelCallback extends Function0Type {
}
