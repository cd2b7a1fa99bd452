package app.core;

// Stand-in for Compose animation's animateFloatAsState (home screen); the value jumps to the target.
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static MarkerBase animateFloat(float target, Object spec, String label, ComposeState composer, int changed, int mask) {
        return AnimationState.animateFloat(target, spec, label, composer, changed, mask);
    }
}
