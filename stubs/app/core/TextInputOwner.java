package app.core;

/** Stand-in for the text field state that owns a keyboard scope. */
public final class TextInputOwner {
}
