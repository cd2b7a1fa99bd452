package app.core;

/** Stand-in for a callback registered with a RegisterableCallbackHolder. */
public interface CallbackEntry {
}
