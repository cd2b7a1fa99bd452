package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

// Stand-in for Compose's SnapshotMutableStateImpl (renamed), without snapshot isolation. A read while a
// composition composes records that composition; a write (from any thread) that the policy counts as a
// change invalidates the compositions that read the state, each of which then recomposes once on the
// main looper.
public final class SnapshotState implements MutableState, MutableStateValue, StateRef, ReadableMarker {
    private final SnapshotPolicy policy;
    private volatile Object value;
    private final Set<Composition> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public SnapshotState(Object value, SnapshotPolicy policy) {
        this.value = value;
        this.policy = policy == null ? SnapshotPolicy.DEFAULT : policy;
    }

    @Override
    public Object getValue() {
        Composition composing = Composition.composing();
        if (composing != null) {
            synchronized (readers) {
                readers.add(composing);
            }
        }
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        ArrayList<Composition> toInvalidate;
        synchronized (readers) {
            toInvalidate = new ArrayList<>(readers);
        }
        for (Composition composition : toInvalidate) {
            composition.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
