package app.core;

/** Stand-in for Compose's DelegatingSoftwareKeyboardController: the keyboard of a text input host. */
public final class KeyboardDelegate implements SoftwareKeyboard {
    public final TextInputHost host;

    public KeyboardDelegate(TextInputHost host) {
        this.host = host;
    }
}
