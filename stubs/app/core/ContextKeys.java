package app.core;

// Stand-in for the context element keys of kotlinx.coroutines and Compose (renamed): the dispatcher
// (ContinuationInterceptor), the job, the frame clock and the motion scale.
public final class ContextKeys {
    public static final Object interceptor = new Key("ContinuationInterceptor");
    public static final Object job = new Key("Job");
    public static final Object frameClock = new Key("MonotonicFrameClock");
    public static final Object motionScale = new Key("MotionDurationScale");

    private ContextKeys() {
    }

    private static final class Key {
        private final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
