package app.core;

// Stand-in for Compose animation's animateColorAsState (home screen); the value jumps to the target.
public final class MotionKt {
    private MotionKt() {
    }

    public static MarkerBase animateColor(long target, Object spec, String label, ComposeState composer, int changed) {
        return ColorAnimation.animateColor(target, spec, label, composer, changed);
    }
}
