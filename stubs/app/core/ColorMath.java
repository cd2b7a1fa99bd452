package app.core;

// Stand-in for Compose UI's Color.copy(alpha) under another name.
public final class ColorMath {
    private ColorMath() {
    }

    public static long withAlpha(long color, float alpha) {
        return ColorValue.withAlpha(color, alpha);
    }
}
