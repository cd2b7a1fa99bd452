package app.core;

/** Stand-in for Compose's FocusManager. */
public interface FocusMover {
}
