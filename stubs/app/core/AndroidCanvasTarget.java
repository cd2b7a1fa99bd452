package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

/** Stand-in for Compose's AndroidCanvas: the graphics Canvas calls made on a platform Canvas. */
public final class AndroidCanvasTarget implements CanvasTarget {
    public final Canvas canvas;

    public AndroidCanvasTarget(Canvas canvas) {
        this.canvas = canvas;
    }

    private static Paint stroked(CanvasPaint paint) {
        Paint outline = new Paint(paint.paint);
        outline.setStyle(Paint.Style.STROKE);
        return outline;
    }

    @Override
    public void drawArcFill(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint) {
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, true, paint.paint);
    }

    @Override
    public void drawImage(CanvasImage image, long offset, CanvasPaint paint) {
        this.canvas.drawBitmap(image.bitmap, OffsetValue.x(offset), OffsetValue.y(offset), paint.paint);
    }

    @Override
    public void drawCircle(float radius, long center, CanvasPaint paint) {
        this.canvas.drawCircle(OffsetValue.x(center), OffsetValue.y(center), radius, paint.paint);
    }

    @Override
    public void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint) {
        int sx = (int) OffsetValue.x(srcOffset);
        int sy = (int) OffsetValue.y(srcOffset);
        int dx = (int) OffsetValue.x(dstOffset);
        int dy = (int) OffsetValue.y(dstOffset);
        Rect src = new Rect(sx, sy, sx + (int) SizeMath.getWidth(srcSize), sy + (int) SizeMath.getHeight(srcSize));
        Rect dst = new Rect(dx, dy, dx + (int) SizeMath.getWidth(dstSize), dy + (int) SizeMath.getHeight(dstSize));
        this.canvas.drawBitmap(image.bitmap, src, dst, paint.paint);
    }

    @Override
    public void drawPath(CanvasShape path, CanvasPaint paint) {
        this.canvas.drawPath(path.path, paint.paint);
    }

    /** clipOp 0 is Difference, 1 Intersect. */
    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            this.canvas.clipOutRect(left, top, right, bottom);
        } else {
            this.canvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public void clipPath(CanvasPath path, int clipOp) {
        if (clipOp == 0) {
            this.canvas.clipOutPath(path.path);
        } else {
            this.canvas.clipPath(path.path);
        }
    }

    @Override
    public void save() {
        this.canvas.save();
    }

    @Override
    public void restore() {
        this.canvas.restore();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, CanvasPaint paint) {
        this.canvas.drawRect(left, top, right, bottom, paint.paint);
    }

    /** Ends a saveLayer; a plain restore here. */
    @Override
    public void endSave() {
        this.canvas.restore();
    }

    @Override
    public void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    @Override
    public void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public void drawPathOutline(CanvasPath path, CanvasPaint paint) {
        this.canvas.drawPath(path.path, stroked(paint));
    }

    @Override
    public void drawArcOutline(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint) {
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, stroked(paint));
    }

    @Override
    public void drawRectOutline(float left, float top, float right, float bottom, CanvasPaint paint) {
        this.canvas.drawRect(left, top, right, bottom, stroked(paint));
    }

    /** A 4x4 column-major matrix, as Compose keeps it, applied through its 2D part. */
    @Override
    public void concatMatrix(float[] matrix) {
        Matrix m = new Matrix();
        m.setValues(new float[] {matrix[0], matrix[4], matrix[12], matrix[1], matrix[5], matrix[13], matrix[3], matrix[7], matrix[15]});
        this.canvas.concat(m);
    }

    @Override
    public void drawLine(long start, long end, CanvasPaint paint) {
        this.canvas.drawLine(OffsetValue.x(start), OffsetValue.y(start), OffsetValue.x(end), OffsetValue.y(end), paint.paint);
    }

    @Override
    public void resetMatrix() {
        this.canvas.setMatrix(null);
    }
}
