package app.core;

/** Stand-in for Compose's semantics Role of a clickable (only named as a type: nothing makes one). */
public final class KeyCallback {
}
