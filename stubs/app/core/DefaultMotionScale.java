package app.core;

// Stand-in for Compose's MotionDurationScaleImpl (renamed): the motion scale element put in the
// recomposer's context (animations here jump to their targets, so nothing reads a scale).
public final class DefaultMotionScale implements MotionScale {
}
