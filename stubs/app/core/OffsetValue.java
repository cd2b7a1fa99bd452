package app.core;

/** Stand-in for Compose's Offset members on the packed form: x, y, Zero and copy. */
public final class OffsetValue {
    public static final long ZERO = OffsetUtil.pack(0f, 0f);

    private OffsetValue() {
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** Offset.copy with its Kotlin default mask: bit 0 keeps x, bit 1 keeps y (here both kept). */
    public static long copyDefault(long offset, int mask) {
        return OffsetUtil.pack(x(offset), y(offset));
    }
}
