package app.core;

// Stand-in for Compose's SnapshotMutationPolicy (renamed): decides whether a written value counts as
// a change. DEFAULT is structural equality (equals).
public abstract class SnapshotPolicy {
    public static final SnapshotPolicy DEFAULT = new SnapshotPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return java.util.Objects.equals(a, b);
        }
    };

    public abstract boolean equivalent(Object a, Object b);
}
