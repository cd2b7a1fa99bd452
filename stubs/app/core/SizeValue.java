package app.core;

/** Stand-in for Compose's Size members as a second caller names them (packed width and height). */
public final class SizeValue {
    private SizeValue() {
    }

    public static float width(long size) {
        return SizeMath.getWidth(size);
    }

    public static float height(long size) {
        return SizeMath.getHeight(size);
    }
}
