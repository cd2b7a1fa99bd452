package app.core;

import android.graphics.Bitmap;

/** Stand-in for Compose's ImageBitmap: a platform Bitmap. */
public final class CanvasImage {
    public final Bitmap bitmap;

    public CanvasImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
