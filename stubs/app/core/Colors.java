package app.core;

// Stand-in for Compose UI's Color helpers under another name.
public final class Colors {
    private Colors() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorValue.withAlpha(color, alpha);
    }

    /** Color.toString(): Color(r, g, b, a, sRGB) with components in 0..1. */
    public static String asString(long color) {
        return "Color(" + ((color >> 16) & 0xFF) / 255f + ", " + ((color >> 8) & 0xFF) / 255f + ", " + (color & 0xFF) / 255f + ", "
                + ((color >> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }
}
