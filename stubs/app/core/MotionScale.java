package app.core;

// Stand-in for Compose's MotionDurationScale (renamed): the context element scaling animation time.
public interface MotionScale extends ExecutionContext {
    @Override
    default Object contextKey() {
        return ContextKeys.motionScale;
    }
}
