package app.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's SaveableStateRegistry as effects use it: the registered entries. */
public final class KeyedRegistry {
    public final List<RegistryEntry> entries = new ArrayList<>();

    public void unregister(RegistryEntry entry) {
        this.entries.remove(entry);
    }
}
