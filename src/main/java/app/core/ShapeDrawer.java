/*
 * Draw body that first draws the node's content and then paints a rounded rectangle with the
 * captured brush on top of it. One of three cases is chosen on each call. A filled box draws the
 * rectangle directly. An offset whose x component is below threshold draws it clipped to an inset
 * of one stroke width. Any other offset draws it with the two colour values and the shape.
 */
package app.core;

import androidx.compose.foundation.FoundationKt;

// Function1
public final class ShapeDrawer extends ComposeLambdaBase implements Function1Type {
    public final boolean filledBox;
    public final ComposeRuntime brush;
    public final long offset;
    public final float threshold;
    public final float strokeWidth;
    public final long colorA;
    public final long colorB;
    public final ShapeType shape;

    public ShapeDrawer(boolean fillBox, ComposeRuntime brush, long offset, float threshold, float strokeWidth, long colorA, long colorB, ShapeType shape) {
        super(1);
        this.filledBox = fillBox;
        this.brush = brush;
        this.offset = offset;
        this.threshold = threshold;
        this.strokeWidth = strokeWidth;
        this.colorA = colorA;
        this.colorB = colorB;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p) {
        DrawScope drawScope = (DrawScope) ((ContentDrawScope) p);
        // Content goes first so the rectangle is painted above it.
        drawScope.drawContent();
        if (this.filledBox) {
            DrawScopeHelpers.drawRoundRect(drawScope, this.brush, 0L, 0L, this.offset, null, 246);
        } else {
            float threshold = CornerRadii.getX(this.offset);
            // Example: with threshold 8, an x component of 4 takes the clipped branch; 8 or more
            // takes the colour-and-shape branch.
            if (threshold < this.threshold) {
                float stroke = this.strokeWidth;
                ComposeRuntime brush = this.brush;
                long offset = this.offset;
                DrawContext drawContext = drawScope.context;
                long size = drawContext.getSize();
                float width = Sizes.getWidth(size);
                long size2 = drawContext.getSize();
                // Subtracting one stroke width from the height makes the bottom of the clip match
                // the left, top and right insets.
                float height = Sizes.getHeight(size2) - this.strokeWidth;
                GraphicsLayer graphicsLayer = drawContext.layer;
                long layerId = graphicsLayer.getSize();
                // The canvas is saved before clipping and restored after, so the clip affects only
                // this rectangle; the layer size read earlier is then written back.
                graphicsLayer.getCanvas().save();
                graphicsLayer.transform.owner.getCanvas().clipRect(stroke, stroke, width - stroke, height, 0);
                DrawScopeHelpers.drawRoundRect(drawScope, brush, 0L, 0L, offset, null, 246);
                graphicsLayer.getCanvas().restore();
                graphicsLayer.setSize(layerId);
            } else {
                DrawScopeHelpers.drawRoundRect(drawScope, this.brush, this.colorA, this.colorB, FoundationKt.shrink(this.threshold, this.offset), this.shape, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
