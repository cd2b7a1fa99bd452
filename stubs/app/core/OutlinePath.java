package app.core;

/** Stand-in for the path of a shape's outline, drawn over content. */
public final class OutlinePath extends CanvasPath {
}
