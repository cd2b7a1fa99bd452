package app.core;

/** Stand-in for Compose's DrawStyle: how a shape is painted (filled unless it is a stroke). */
public abstract class ShapeType {
}
