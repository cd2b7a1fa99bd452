package app.core;

// Stand-in for androidx.lifecycle.Lifecycle.State (renamed), in its order.
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
