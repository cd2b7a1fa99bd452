package app.core;

import android.graphics.Bitmap;

// Stand-in for Compose UI's BitmapPainter; an ImageView shows its bitmap.
public final class BitmapIconPainter extends IconPainter {
    public final Bitmap bitmap;

    public BitmapIconPainter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
