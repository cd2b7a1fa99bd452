package app.core;

/** Stand-in for Compose's CornerRadius on the packed form (x bits high, y bits low). */
public final class CornerRadii {
    private CornerRadii() {
    }

    public static float getX(long radius) {
        return Float.intBitsToFloat((int) (radius >> 32));
    }

    public static float getY(long radius) {
        return Float.intBitsToFloat((int) radius);
    }
}
