package app.core;

// Stand-in for Compose animation's animateFloatAsState / animateDpAsState; the value jumps to the target.
public final class AnimationState {
    private AnimationState() {
    }

    /** Mask bits default the spec, threshold, label and listener; none changes the target. */
    public static AnimatedFloat animateFloat(float target, Object spec, String label, ComposeState composer, int changed, int mask) {
        return new AnimatedFloat(target);
    }

    public static AnimatedFloat animateDp(float target, Object spec, String label, ComposeState composer, int changed) {
        return new AnimatedFloat(new DpValue(target));
    }
}
