package app.core;

/** Stand-in for Kotlin's Intrinsics and the app's small Kotlin helpers under this name. */
public final class KtUtils {
    private KtUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Checks.areEqual(a, b);
    }

    /** Intrinsics.checkNotNullParameter for an extension receiver. */
    public static void checkReceiver(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + name);
        }
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String name) {
        Checks.checkNotNullParameter(value, name);
    }

    /** A shield outline filling width by height: flat top corners, sides curving to a point at the bottom. */
    public static ShapePath shapePath(float width, float height) {
        ShapePath shape = new ShapePath();
        android.graphics.Path path = shape.path;
        path.moveTo(width / 2.0f, 0.0f);
        path.lineTo(width, height * 0.18f);
        path.lineTo(width, height * 0.5f);
        path.quadTo(width, height * 0.85f, width / 2.0f, height);
        path.quadTo(0.0f, height * 0.85f, 0.0f, height * 0.5f);
        path.lineTo(0.0f, height * 0.18f);
        path.close();
        return shape;
    }
}
