package app.core;

// Stand-in for Compose UI's VectorKt defaults.
public final class VectorDefaults {
    /** PathFillType.NonZero */
    public static final int defaultFillType = 0;

    private VectorDefaults() {
    }
}
