package app.core;

// Stand-in for Compose animation's easing constants.
public final class EasingPresets {
    /** FastOutSlowInEasing */
    public static final EasingSpec standard = new EasingSpec(0.4F, 0.0F, 0.2F, 1.0F);

    private EasingPresets() {
    }
}
