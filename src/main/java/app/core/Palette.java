package app.core;

/** The sign-in screen's colours, as colour longs (0xAARRGGBB in the low 32 bits). */
public final class Palette {

    public static final long background = rgb(0xFF081418);
    public static final long surface = rgb(0xFF10232A);
    public static final long textPrimary = rgb(0xFFF3F1EB);
    public static final long textSecondary = rgb(0xFF8D9A9C);
    public static final long accent = rgb(0xFFF04C87);
    public static final long error = rgb(0xFFFF5A5F);
    public static final long divider = rgb(0x1FFFFFFF);
    public static final long highlight = rgb(0xFFFFF4F8);
    public static final long highlightBorder = rgb(0xFFF04C87);
    /** The switch track when on. */
    public static final ColorToken trackBrush = new ColorToken(rgb(0xFFF04C87), rgb(0xFFD93677));
    public static final ColorToken tokens = new ColorToken(background, textPrimary, textSecondary, accent, error);
    /** The logo's outline, shine stroke and dot. */
    public static final long OUTLINE_COLOR = textPrimary;
    public static final long SHINE_COLOR = rgb(0xFFFFFFFF);
    public static final long DOT_COLOR = accent;

    private Palette() {
    }

    /** Footer and version text. */
    public static long muted() {
        return rgb(0xFF5E6B6E);
    }

    static long rgb(int argb) {
        return argb & 0xFFFFFFFFL;
    }
}
