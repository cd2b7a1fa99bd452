package app.core;

// Stand-in for Compose foundation's Arrangement constants.
public final class Arrangements {
    public static final TopArrangement top = new TopArrangement();
    public static final StartArrangement start = new StartArrangement();
    public static final CenterArrangement center = new CenterArrangement();
    public static final SpacedArrangement spaceBetween = new SpacedArrangement(0, true);

    private Arrangements() {
    }
}
