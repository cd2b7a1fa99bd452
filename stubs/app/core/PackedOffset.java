package app.core;

/** Stand-in for Compose's Offset value class: a boxed packed offset, with helpers on the packed form. */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long offset) {
        return OffsetValue.x(offset);
    }

    public static float getY(long offset) {
        return OffsetValue.y(offset);
    }

    /** operator * on an offset (scalar first, as the expanded code calls it). */
    public static long times(float factor, long offset) {
        return OffsetUtil.pack(getX(offset) * factor, getY(offset) * factor);
    }
}
