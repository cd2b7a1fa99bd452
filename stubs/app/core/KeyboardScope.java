package app.core;

/** Stand-in for Compose's KeyboardActionScope: where a text field's IME actions run. */
public interface KeyboardScope {
}
