package app.core;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

// Stand-in for androidx.savedstate.SavedStateRegistry (renamed): whether an owner was restored. The
// view-tree saved-state owners (ViewTreeSavedStateRegistryOwner) are kept here by view, as the app's
// resources have no tag id for them.
public final class StateRegistry {
    private static final Map<View, SavedStateHost> OWNERS = new WeakHashMap<>();

    public boolean restored;

    public static synchronized void setOwner(View view, SavedStateHost owner) {
        OWNERS.put(view, owner);
    }

    // The owner set on view or its nearest ancestor, or null.
    public static synchronized SavedStateHost findOwner(View view) {
        for (View v = view; v != null; v = (View) ViewLookup.PARENT_VIEW.invoke(v)) {
            SavedStateHost owner = OWNERS.get(v);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
