package app.core;

/** Stand-in for Compose's KeyboardOptions of a text field. */
public class OptionsSpec {
}
