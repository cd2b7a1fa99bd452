package app.core;

/** Stand-in for Compose's DrawScope under the name TaggedLambda's Canvas block uses. */
public class DrawingScope extends Event {
    public DrawingScope(CanvasTarget canvas, long size, float density) {
        super(canvas, size, density);
    }

    public float dpToPx(int dp) {
        return toPx(dp);
    }

    /**
     * drawPath(path, brush, alpha, style); mask bit 2 defaults alpha to 1. The brush arrives as
     * the callers' ComposeRuntime type, which carries no colour, so a plain paint is used.
     */
    public static void drawPath(Event scope, CanvasShape path, ComposeRuntime brush, float alpha, ShapeType style, int mask) {
        scope.canvas.drawPath(path, paint(0xFF000000L, (mask & 4) != 0 ? 1.0f : alpha, style));
    }
}
