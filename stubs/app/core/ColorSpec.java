package app.core;

/** Stand-in for the keyboard-actions argument of a basic text field as ComposableContentLambda stores it. */
public class ColorSpec {
}
