package app.core;

import android.os.Bundle;

// Stand-in for androidx.savedstate.SavedStateRegistryController (renamed).
public final class StateRegistryController {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final LifecycleHost owner;
    public final StateRegistry registry = new StateRegistry();

    public StateRegistryController(LifecycleHost owner) {
        this.owner = owner;
    }

    // Takes the owner's saved state (once, before the owner is started).
    public void performRestore(Bundle savedState) {
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        registry.restoredState = savedState == null ? null : savedState.getBundle(KEY);
        registry.restored = true;
    }
}
