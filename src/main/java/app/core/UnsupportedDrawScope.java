/*
 * Implements every CanvasTarget operation by throwing UnsupportedOperationException, so any draw,
 * clip, transform or save call made through it fails at once. The class holds no fields and keeps
 * no canvas state, so every instance behaves the same way. It fits only where a CanvasTarget must
 * be supplied but nothing may be drawn.
 */
package app.core;

/**
 * Draw scope implementation that throws on all operations.
 */
public final class UnsupportedDrawScope implements CanvasTarget {

    /**
     * Like every override here, this throws before reading any argument, so bad angles or bounds
     * are never checked.
     */
    @Override
    public void drawArcFill(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImage(CanvasImage imageBitmap, long offset, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(float radius, long center, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    /**
     * The long-typed offset and size arguments are never read, because the method throws first.
     */
    @Override
    public void drawImageRect(CanvasImage src, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(CanvasShape path, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipPath(CanvasPath path, int mode) {
        throw new UnsupportedOperationException();
    }

    /**
     * save, restore and endSave all throw, so callers cannot even pair save with restore against
     * this target.
     */
    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endSave() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPathOutline(CanvasPath path, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawArcOutline(float startAngle, float sweepAngle, float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRectOutline(float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is never read or kept, so a null or short array fails the same way as a
     * valid one.
     */
    @Override
    public void concatMatrix(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawLine(long start, long end, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * resetMatrix also throws, so no transform call on this target ever succeeds.
     */
    @Override
    public void resetMatrix() {
        throw new UnsupportedOperationException();
    }
}
