package app.core;

// Stand-in for androidx.lifecycle.LifecycleOwner (renamed).
public interface LifecycleHost extends LifecycleProvider {
    androidx.lifecycle.Il1I getLifecycle();

    @Override
    default androidx.lifecycle.Il1I lifecycle() {
        return getLifecycle();
    }
}
