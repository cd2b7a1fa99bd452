package app.core;

// Stand-in for Compose animation's animateColorAsState (sign-in screen); the value jumps to the target.
public final class ColorAnimation {
    private ColorAnimation() {
    }

    public static AnimatedFloat animateColor(long target, Object spec, String label, ComposeState composer, int changed) {
        return new AnimatedFloat(new ColorValue(target));
    }
}
