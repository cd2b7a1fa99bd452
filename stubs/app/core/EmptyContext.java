package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for kotlin.coroutines.EmptyCoroutineContext (renamed), and the combined context that
// ExecutionContext.plus builds: a fixed map of elements by key.
public final class EmptyContext implements ExecutionContext {
    public static final ExecutionContext instance = new EmptyContext(Collections.emptyMap());

    private final Map<Object, ExecutionContext> map;

    private EmptyContext(Map<Object, ExecutionContext> map) {
        this.map = map;
    }

    static ExecutionContext of(Map<Object, ExecutionContext> map) {
        if (map.isEmpty()) {
            return instance;
        }
        // A context of one element is that element.
        if (map.size() == 1) {
            return map.values().iterator().next();
        }
        return new EmptyContext(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
    }

    @Override
    public Map<Object, ExecutionContext> elements() {
        return new LinkedHashMap<>(map);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public String toString() {
        return map.isEmpty() ? "EmptyCoroutineContext" : map.values().toString();
    }
}
