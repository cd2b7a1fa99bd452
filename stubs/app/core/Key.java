package app.core;

/** Stand-in for Compose's AlignmentLine: a named line a layout can report a position for. */
public class Key {
}
