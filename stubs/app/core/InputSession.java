package app.core;

/** Stand-in for Compose's TextInputSession: an open input session of a text field. */
public final class InputSession {
}
