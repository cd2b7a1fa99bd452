package app.core;

import androidx.lifecycle.Lifecycle;

// Stand-in for androidx.lifecycle.LifecycleOwner as AbstractComposeView reads it (renamed).
public interface LifecycleProvider {
    Lifecycle lifecycle();
}
