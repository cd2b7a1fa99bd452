package app.core;

import android.graphics.Paint;

/** Stand-in for Compose's graphics Paint: a platform Paint. */
public final class CanvasPaint {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
