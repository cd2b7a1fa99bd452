package app.core;

// Stand-in for Compose UI's Color value class: 0xAARRGGBB in the low 32 bits of value.
public final class ColorValue {
    public static final long black = 0xFF000000L;
    public static final long transparent = 0L;

    /**
     * Only sRGB ARGB fits here, while Compose's Color value can also carry other colour spaces.
     */
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = a) */
    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0, Math.min(1, alpha)) * 255);
        return (a << 24) | (color & 0xFFFFFFL);
    }

    public static long copyAlpha(long color, float alpha) {
        return withAlpha(color, alpha);
    }

    public static boolean equalsValue(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
