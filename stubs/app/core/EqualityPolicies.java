package app.core;

// Stand-in for Compose's snapshot mutation policies (renamed): DEFAULT and STRUCTURAL both compare
// with equals.
public final class EqualityPolicies {
    public static final SnapshotPolicy DEFAULT = SnapshotPolicy.DEFAULT;
    public static final SnapshotPolicy STRUCTURAL = SnapshotPolicy.DEFAULT;

    private EqualityPolicies() {
    }
}
