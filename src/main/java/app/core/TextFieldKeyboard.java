/*
 * Keyboard scope for a text input owner; keyboardActions must be assigned before
 * getKeyboardActions is read.
 */
package app.core;

public final class TextFieldKeyboard implements KeyboardScope {
    public InputSessionRef inputSession;
    public final TextInputOwner owner;
    public KeyboardActionSet keyboardActions;

    public TextFieldKeyboard(TextInputOwner owner) {
        this.owner = owner;
    }

    public final KeyboardActionSet getKeyboardActions() {
        KeyboardActionSet actions = this.keyboardActions;
        if (actions == null) {
            // If throwUninitialized returns instead of throwing, throw null raises a
            // NullPointerException, so this method never returns null.
            Checks.throwUninitialized("keyboardActions");
            throw null;
        }
        return actions;
    }
}
