package app.core;

// Stand-in for androidx.savedstate.SavedStateRegistryOwner (renamed).
public interface SavedStateHost extends LifecycleHost {
    StateRegistry getSavedStateRegistry();
}
