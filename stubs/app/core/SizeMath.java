package app.core;

/** Stand-in for Compose's Size accessors on the packed form (width bits high, height bits low). */
public final class SizeMath {
    private SizeMath() {
    }

    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
