package app.core;

import androidx.lifecycle.Lifecycle;

// Stand-in for androidx.lifecycle.LifecycleOwner (renamed).
public interface LifecycleHost extends LifecycleProvider {
    Lifecycle getLifecycle();

    @Override
    default Lifecycle lifecycle() {
        return getLifecycle();
    }
}
