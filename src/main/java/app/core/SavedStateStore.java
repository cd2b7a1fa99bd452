/*
 * Interface for key-based stored values, with provider registration and export to a Map.
 */
package app.core;

import java.util.Map;

public interface SavedStateStore {

    Object getValue(String key);

    boolean canSave(Object value);

    RegistryEntry registerProvider(String key, ValueProvider valueProvider);

    Map toMap();
}
