package app.core;

/** Stand-in for Compose's ImeOptions of a core text field. */
public class ExtraSpec {
}
