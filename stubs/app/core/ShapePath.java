package app.core;

/** Stand-in for a Path built by KtUtils.shapePath. */
public final class ShapePath extends CanvasPath {
}
