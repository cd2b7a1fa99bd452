package app.core;

import java.util.HashMap;

// Stand-in for androidx.lifecycle.ViewModelStore (renamed): the view models of an owner, by key.
public final class StateValue {
    private final HashMap<String, Object> models = new HashMap<>();

    public void clear() {
        models.clear();
    }
}
