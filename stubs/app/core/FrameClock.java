package app.core;

// Stand-in for Compose's MonotonicFrameClock (renamed): the context element that paces recomposition.
// The main dispatcher here carries none.
public interface FrameClock extends ExecutionContext {
    @Override
    default Object contextKey() {
        return ContextKeys.frameClock;
    }
}
