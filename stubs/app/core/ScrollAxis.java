package app.core;

/** Stand-in for Compose's Orientation of a scrollable. */
public enum ScrollAxis {
    Vertical, Horizontal
}
