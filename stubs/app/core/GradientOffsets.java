package app.core;

// Stand-in for Compose UI's Offset.Zero and Offset.Infinite as gradient end points (two packed floats).
public final class GradientOffsets {
    public static final long start = 0L;
    public static final long end = ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32)
            | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL);

    private GradientOffsets() {
    }
}
