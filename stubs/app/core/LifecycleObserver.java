package app.core;

// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of every lifecycle event.
public interface LifecycleObserver {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}
