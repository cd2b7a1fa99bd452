package app.core;

/** Stand-in for Compose's semantics Role of a clickable: the role's id. */
public final class KeyCallback {
    public final int role;

    public KeyCallback(int role) {
        this.role = role;
    }
}
