package app.core;

// Stand-in for Compose's MotionDurationScaleImpl (renamed): a motion scale of 1 (animations here jump
// to their targets, so nothing reads it further).
public final class DefaultMotionScale implements MotionScale {
    public float scaleFactor = 1.0F;

    @Override
    public float getScaleFactor() {
        return scaleFactor;
    }
}
