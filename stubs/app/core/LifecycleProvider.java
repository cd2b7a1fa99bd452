package app.core;

// Stand-in for androidx.lifecycle.LifecycleOwner as AbstractComposeView reads it (renamed).
public interface LifecycleProvider {
    androidx.lifecycle.Lifecycle lifecycle();
}
