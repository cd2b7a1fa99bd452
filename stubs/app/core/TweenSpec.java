package app.core;

// Stand-in for Compose animation's TweenSpec: duration, delay and easing; carried (animations jump
// to their target).
public final class TweenSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final EasingSpec easing;

    public TweenSpec(int durationMillis, int delayMillis, EasingSpec easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
