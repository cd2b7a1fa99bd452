package app.core;

/** Stand-in for Compose's KeyEventType comparison (1 = KeyUp, 2 = KeyDown). */
public final class KeyEventTypes {
    private KeyEventTypes() {
    }

    public static boolean matches(int type, int other) {
        return type == other;
    }
}
