package app.core;

// Stand-in for Compose foundation's CircleShape (RoundedCornerShape(50%)).
public final class RoundedShapes {
    public static final RoundShape pill = new RoundShape(0, true);

    private RoundedShapes() {
    }
}
