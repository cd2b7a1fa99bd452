package app.core;

/** Stand-in for Compose's DisposableEffectResult: what runs when an effect leaves. */
public interface DisposeHandle {
    void dispose();
}
