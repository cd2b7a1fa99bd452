package app.core;

/** Stand-in for Compose's Offset(x, y) under this name. */
public final class Offsets {
    private Offsets() {
    }

    public static long of(float x, float y) {
        return OffsetUtil.pack(x, y);
    }

    /** The same under the name TaggedLambda uses. */
    public static long offsetOf(float x, float y) {
        return OffsetUtil.pack(x, y);
    }
}
