package app.core;

/** Stand-in for Compose's TextRange companion helpers (min and max end of a packed range). */
public final class TextRangeUtils {
    /** The stable-class marker the compiler leaves on the companion; read and ignored. */
    public static int stableFlags;
    /** TextRange.Zero. */
    public static final long ZERO = PackedRange.pack(0, 0);

    private TextRangeUtils() {
    }

    public static int getMin(long range) {
        return PackedRange.min(range);
    }

    public static int getMax(long range) {
        return PackedRange.max(range);
    }
}
