package app.core;

/** Stand-in for a callback waiting in a CallbackRegistry. */
public final class Callback {
    public final Runnable action;

    public Callback(Runnable action) {
        this.action = action;
    }
}
