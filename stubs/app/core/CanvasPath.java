package app.core;

/** Stand-in for Compose's graphics Path under the name clip and outline calls use. */
public class CanvasPath extends CanvasShape {
}
