package app.core;

// Stand-in for Compose animation's ContentTransform: the enter and exit of one content change.
public final class TransitionPair {
    public final EnterSpec enter;
    public final Object exit;

    public TransitionPair(EnterSpec enter, Object exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
