package app.core;

import android.os.Bundle;

// Stand-in for androidx.savedstate.SavedStateRegistryController (renamed). Nothing here registers a
// saved-state provider, so the restored bundle itself is not kept.
public final class StateRegistryController {
    public final StateRegistry registry = new StateRegistry();

    public StateRegistryController(LifecycleHost owner) {
    }

    // Takes the owner's saved state (once, before the owner is started).
    public void performRestore(Bundle savedState) {
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        registry.restored = true;
    }
}
