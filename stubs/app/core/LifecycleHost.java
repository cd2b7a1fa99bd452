package app.core;

// Stand-in for androidx.lifecycle.LifecycleOwner (renamed).
public interface LifecycleHost extends LifecycleProvider {
    androidx.lifecycle.Lifecycle getLifecycle();

    @Override
    default androidx.lifecycle.Lifecycle lifecycle() {
        return getLifecycle();
    }
}
