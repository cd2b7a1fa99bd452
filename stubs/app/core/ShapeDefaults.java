package app.core;

// Stand-in for Compose foundation's RoundedCornerShape factory and CircleShape (home screen names).
public final class ShapeDefaults {
    public static final CornerShape pill = new CornerShape(0, true);

    private ShapeDefaults() {
    }

    public static CornerShape roundedCorner(float cornerDp) {
        return new CornerShape(cornerDp, false);
    }
}
