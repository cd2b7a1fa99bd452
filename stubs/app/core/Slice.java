package app.core;

/** Stand-in for the range an IndexCursor cuts from its value (only named as a type: nothing makes one). */
public final class Slice {
}
