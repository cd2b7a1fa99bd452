package app.core;

// Stand-in for Compose's SnapshotStateKt.mutableStateOf (renamed).
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableStateValue createState(Object value, Object policy) {
        return new SnapshotState(value, (SnapshotPolicy) policy);
    }
}
