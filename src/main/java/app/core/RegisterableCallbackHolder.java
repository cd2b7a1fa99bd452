package app.core;

/**
 * Holder which allows a callback to be registered.
 */
public interface RegisterableCallbackHolder extends BaseNode {
    /** Register a callback. */
    void registerCallback(CallbackEntry callback);
}
