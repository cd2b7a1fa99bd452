package app.core;

/** Stand-in for Compose's graphics Canvas: the drawing calls a draw scope makes (positions and sizes packed). */
public interface CanvasTarget {
    /**
     * Compose's drawArc takes the bounds first and a useCenter flag; this takes the angles first
     * and has no such flag.
     */
    void drawArcFill(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint);

    void drawImage(CanvasImage image, long offset, CanvasPaint paint);

    void drawCircle(float radius, long center, CanvasPaint paint);

    void translate(float dx, float dy);

    void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint);

    void drawPath(CanvasShape path, CanvasPaint paint);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void clipPath(CanvasPath path, int clipOp);

    void save();

    void restore();

    void drawRect(float left, float top, float right, float bottom, CanvasPaint paint);

    void endSave();

    void rotate(float degrees);

    void scale(float sx, float sy);

    void drawPathOutline(CanvasPath path, CanvasPaint paint);

    void drawArcOutline(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint);

    void drawRectOutline(float left, float top, float right, float bottom, CanvasPaint paint);

    void concatMatrix(float[] matrix);

    void drawLine(long start, long end, CanvasPaint paint);

    void resetMatrix();
}
