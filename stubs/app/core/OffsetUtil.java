package app.core;

/** Stand-in for Compose's Offset(x, y): two floats packed into a long (x bits high, y bits low). */
public final class OffsetUtil {
    private OffsetUtil() {
    }

    public static long pack(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
