package app.core;

/** Stand-in for merged-in Compose helpers the orphan library copies call under this name. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** mutableStateOf(value, policy). */
    public static StateRef mutableStateOf(Object value, Object policy) {
        return new SnapshotState(value, (SnapshotPolicy) policy);
    }

    /** Offset(x, y) packed. */
    public static long packOffset(float x, float y) {
        return OffsetUtil.pack(x, y);
    }
}
