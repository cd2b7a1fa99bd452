package app.core;

/** Stand-in for Compose's KeyboardActions: what each IME action runs. */
public final class KeyboardActionSet {
}
