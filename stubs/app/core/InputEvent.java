package app.core;

/** Stand-in for a pointer-down event: where the pointer went down (packed offset). */
public final class InputEvent {
    public final long position;

    public InputEvent(long position) {
        this.position = position;
    }
}
