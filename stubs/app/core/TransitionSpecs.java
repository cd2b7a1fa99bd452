package app.core;

// Stand-in for Compose animation's default AnimatedContent transition (fade in and out); carried.
public final class TransitionSpecs {
    public static final Object DEFAULT = new TweenSpec(220, 0, EasingPresets.standard);

    private TransitionSpecs() {
    }
}
