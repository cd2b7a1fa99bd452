/*
 * Creates a ConfigValue state for a given StateScope, with DEFAULT_MODE fixed at 0.
 */
package app.core;

public interface StateFactory {

    public static final int DEFAULT_MODE = 0;

    ConfigValue createState(StateScope scope);

    static SnapshotState mutableStateOf(Object value, Object policy) {
        return new SnapshotState(value, (SnapshotPolicy) policy);
    }

    static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
