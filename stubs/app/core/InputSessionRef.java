package app.core;

/** Stand-in for Compose's TextInputSession: the open input connection of a text field. */
public final class InputSessionRef {
}
