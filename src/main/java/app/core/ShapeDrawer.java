/*
 * Draw body that first draws the node's content and then paints a rounded rectangle with the
 * captured brush on top of it. One of three cases is chosen on each call. A filled box draws the
 * rectangle directly. A corner radius whose x component is below threshold draws it clipped to an
 * inset of one stroke width. Any other radius draws it at topLeft and rectSize in the stored style.
 */
package app.core;

import androidx.compose.foundation.FoundationKt;

public final class ShapeDrawer extends ComposeLambdaBase implements Function1Type {
    public final boolean filledBox;
    public final ComposeRuntime brush;
    public final long cornerRadius;
    public final float threshold;
    public final float strokeWidth;
    public final long topLeft;
    public final long rectSize;
    public final ShapeType style;

    public ShapeDrawer(boolean filledBox, ComposeRuntime brush, long cornerRadius, float threshold, float strokeWidth, long topLeft, long rectSize, ShapeType style) {
        super(1);
        this.filledBox = filledBox;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.threshold = threshold;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.rectSize = rectSize;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p) {
        DrawScope drawScope = (DrawScope) ((ContentDrawScope) p);
        // Content goes first so the rectangle is painted above it.
        drawScope.drawContent();
        if (this.filledBox) {
            DrawScopeHelpers.drawRoundRect(drawScope, this.brush, 0L, 0L, this.cornerRadius, null, 246);
        } else {
            float radiusX = CornerRadii.getX(this.cornerRadius);
            // Example: with threshold 8, an x component of 4 takes the clipped branch; 8 or more
            // takes the other branch.
            if (radiusX < this.threshold) {
                float stroke = this.strokeWidth;
                ComposeRuntime brush = this.brush;
                long cornerRadius = this.cornerRadius;
                DrawContext drawContext = drawScope.context;
                long size = drawContext.getSize();
                float width = Sizes.getWidth(size);
                // Subtracting one stroke width from the height makes the bottom of the clip match
                // the left, top and right insets.
                float height = Sizes.getHeight(drawContext.getSize()) - this.strokeWidth;
                GraphicsLayer graphicsLayer = drawContext.layer;
                long savedSize = graphicsLayer.getSize();
                // The canvas is saved before clipping and restored after, so the clip affects only
                // this rectangle; the layer size read earlier is then written back.
                graphicsLayer.getCanvas().save();
                graphicsLayer.transform.owner.getCanvas().clipRect(stroke, stroke, width - stroke, height, 0);
                DrawScopeHelpers.drawRoundRect(drawScope, brush, 0L, 0L, cornerRadius, null, 246);
                graphicsLayer.getCanvas().restore();
                graphicsLayer.setSize(savedSize);
            } else {
                DrawScopeHelpers.drawRoundRect(drawScope, this.brush, this.topLeft, this.rectSize, FoundationKt.shrink(this.threshold, this.cornerRadius), this.style, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
