package app.core;

/** Stand-in for Compose's SoftwareKeyboardController. */
public interface SoftwareKeyboard {
}
