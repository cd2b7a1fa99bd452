package app.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Compose's ModifierLocalMap: the modifier locals a node provides, by key. */
public final class ModifierLocalMap {
    public final Map<Input, Object> values = new HashMap<>();

    public boolean contains(Input key) {
        return this.values.containsKey(key);
    }

    public Object get(Input key) {
        return this.values.get(key);
    }
}
