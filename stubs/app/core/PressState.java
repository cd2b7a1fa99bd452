package app.core;

/** Stand-in for a press gesture's state: whether the pointer was released (rather than cancelled). */
public final class PressState {
    public boolean released;
}
