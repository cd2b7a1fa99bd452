package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Compose's SemanticsConfiguration: a node's semantics properties by key. */
public final class SemanticsConfig implements SemanticsReceiver {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public void set(String key, Object value) {
        this.properties.put(key, value);
    }
}
