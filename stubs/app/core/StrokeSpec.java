package app.core;

/** Stand-in for Compose's Stroke draw style under the name TaggedLambda uses (same mask as StrokeStyle). */
public final class StrokeSpec extends StrokeStyle {
    public StrokeSpec(float width, float miter, int cap, int join, int mask) {
        super(width, miter, cap, join, mask);
    }
}
