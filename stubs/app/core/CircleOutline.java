package app.core;

/** Stand-in for Compose's Outline of a circle: the path of a circle in the area. */
public final class CircleOutline {
    public final CanvasPath path = new CanvasPath();

    public CircleOutline(float centerX, float centerY, float radius) {
        this.path.path.addCircle(centerX, centerY, radius, android.graphics.Path.Direction.CW);
    }
}
