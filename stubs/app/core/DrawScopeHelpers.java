package app.core;

/** Stand-in for Compose's DrawScope.drawRoundRect with its Kotlin default mask. */
public final class DrawScopeHelpers {
    private DrawScopeHelpers() {
    }

    /**
     * Mask bit 1 defaults topLeft to zero, bit 2 the size to the rest of the area. The brush
     * arrives as the callers' ComposeRuntime type, which carries no colour, so the shape is painted
     * with a plain paint in the given style.
     */
    public static void drawRoundRect(DrawScope scope, ComposeRuntime brush, long topLeft, long size, long cornerRadius,
            ShapeType style, int mask) {
        long origin = (mask & 2) != 0 ? OffsetValue.ZERO : topLeft;
        float left = OffsetValue.x(origin);
        float top = OffsetValue.y(origin);
        float width = (mask & 4) != 0 ? SizeMath.getWidth(scope.size) - left : SizeMath.getWidth(size);
        float height = (mask & 4) != 0 ? SizeMath.getHeight(scope.size) - top : SizeMath.getHeight(size);
        CanvasShape path = new CanvasShape();
        path.path.addRoundRect(left, top, left + width, top + height, CornerRadii.getX(cornerRadius),
                CornerRadii.getY(cornerRadius), android.graphics.Path.Direction.CW);
        scope.canvas.drawPath(path, Event.paint(0xFF000000L, 1.0f, style));
    }
}
