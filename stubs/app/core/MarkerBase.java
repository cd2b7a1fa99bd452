package app.core;

/** Stand-in for Compose's State: a value readers observe. */
public interface MarkerBase {
    Object getValue();
}
