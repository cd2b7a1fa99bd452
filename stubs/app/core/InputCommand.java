package app.core;

/** Stand-in for the commands a text input service accepts. */
public enum InputCommand {
    ShowKeyboard
}
