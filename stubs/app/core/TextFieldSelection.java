package app.core;

/** Stand-in for Compose's LegacyTextFieldState as key handling reads it: the handle state and the keyboard. */
public final class TextFieldSelection {
    public HandleKind handleState;
    public SoftwareKeyboard keyboard;

    public HandleKind getHandleState() {
        return this.handleState;
    }
}
