package app.core;

/** Stand-in for Compose's Size accessors under this name (packed width and height). */
public final class Sizes {
    private Sizes() {
    }

    public static float getWidth(long size) {
        return SizeMath.getWidth(size);
    }

    public static float getHeight(long size) {
        return SizeMath.getHeight(size);
    }

    public static float width(long size) {
        return SizeMath.getWidth(size);
    }

    public static float height(long size) {
        return SizeMath.getHeight(size);
    }
}
