package app.core;

/** Stand-in for Compose's Recomposer as its shutdown cleanup sees it: the state and the close cause, under stateLock. */
public final class ShutdownTracker {
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final StateRef state = RuntimeHelpers.mutableStateOf(null, EqualityPolicies.STRUCTURAL);
}
