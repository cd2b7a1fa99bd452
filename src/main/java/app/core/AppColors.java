package app.core;

/** The colours of the connect button's ripple and sparkles, from the app's palette. */
public final class AppColors {
    public static final long rippleBase = Palette.accent;
    public static final long sparkle = Palette.highlight;

    private AppColors() {
    }
}
