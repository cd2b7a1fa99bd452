package app.core;

import android.graphics.Paint;

/**
 * Stand-in for Compose's DrawScope as a Canvas block receives it: draws on a CanvasTarget over an
 * area of the given packed size, with dp converted at the given density. Colours are 0xAARRGGBB
 * in the low 32 bits. The static forms take the Kotlin default masks of the library's calls.
 */
public class Event {
    public final CanvasTarget canvas;
    public long size;
    public final float density;

    public Event(CanvasTarget canvas, long size, float density) {
        this.canvas = canvas;
        this.size = size;
        this.density = density;
    }

    public long getSize() {
        return this.size;
    }

    public float toPx(float dp) {
        return dp * this.density;
    }

    static CanvasPaint paint(long color, float alpha, ShapeType style) {
        CanvasPaint paint = new CanvasPaint();
        paint.paint.setColor((int) color);
        if (alpha < 1.0f) {
            paint.paint.setAlpha(Math.round(paint.paint.getAlpha() * alpha));
        }
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            paint.paint.setStyle(Paint.Style.STROKE);
            paint.paint.setStrokeWidth(stroke.width);
            paint.paint.setStrokeMiter(stroke.miter);
            paint.paint.setStrokeCap(Paint.Cap.values()[Math.max(0, Math.min(2, stroke.cap))]);
            paint.paint.setStrokeJoin(Paint.Join.values()[Math.max(0, Math.min(2, stroke.join))]);
        }
        return paint;
    }

    /** drawLine(color, start, end, strokeWidth, cap, alpha, colorFilter, blendMode); cap 0 Butt, 1 Round, 2 Square. */
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, Object colorFilter, int blendMode) {
        CanvasPaint paint = paint(color, alpha, null);
        paint.paint.setStrokeWidth(strokeWidth);
        paint.paint.setStrokeCap(Paint.Cap.values()[Math.max(0, Math.min(2, cap))]);
        this.canvas.drawLine(start, end, paint);
    }

    /** drawCircle(color, radius, center, style); bit 1 defaults radius to half the smaller side, bit 2 the center to the middle. */
    public static void drawCircle(Event scope, long color, float radius, long center, ShapeType style, int mask) {
        float width = SizeMath.getWidth(scope.size);
        float height = SizeMath.getHeight(scope.size);
        float r = (mask & 2) != 0 ? Math.min(width, height) / 2.0f : radius;
        long c = (mask & 4) != 0 ? OffsetUtil.pack(width / 2.0f, height / 2.0f) : center;
        scope.canvas.drawCircle(r, c, paint(color, 1.0f, style));
    }

    /** drawPath(path, color) filled. */
    public static void fillPath(Event scope, CanvasShape path, long color, ShapeType style, int mask) {
        scope.canvas.drawPath(path, paint(color, 1.0f, style));
    }

    /** drawPath(path, color, alpha, style); mask bit 2 defaults alpha to 1. */
    public static void drawStyledPath(Event scope, CanvasShape path, long color, float alpha, ShapeType style, int mask) {
        scope.canvas.drawPath(path, paint(color, (mask & 4) != 0 ? 1.0f : alpha, style));
    }
}
