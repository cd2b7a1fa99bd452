package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for kotlin.coroutines.CoroutineContext (renamed): an immutable set of elements, one per key
// (dispatcher, job, frame clock, motion scale). A single element is its own context; plus merges two
// contexts, the right side winning for a key present in both.
public interface ExecutionContext {
    // The key this object is stored under when it is an element, or null for a combined context.
    default Object contextKey() {
        return null;
    }

    // Every element, by key.
    default Map<Object, ExecutionContext> elements() {
        Map<Object, ExecutionContext> map = new LinkedHashMap<>();
        if (contextKey() != null) {
            map.put(contextKey(), this);
        }
        return map;
    }

    default Object get(Object key) {
        return elements().get(key);
    }

    default ExecutionContext plus(ExecutionContext other) {
        if (other == null || other == EmptyContext.instance) {
            return this;
        }
        Map<Object, ExecutionContext> map = elements();
        map.putAll(other.elements());
        return EmptyContext.of(map);
    }
}
