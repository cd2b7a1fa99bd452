package app.core;

// Stand-in for Compose's empty DisposableEffectResult.

/** A DisposeHandle for an effect with nothing to undo. */
public final class NoOpDisposeHandle implements DisposeHandle {
    @Override
    public void dispose() {
    }
}
