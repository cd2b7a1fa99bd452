package app.core;

import android.graphics.ColorFilter;

/** Stand-in for Compose's BlendModeColorFilter: a colour, a blend mode and the platform filter made from them. */
public final class TintFilter {
    public final long color;
    public final int blendMode;
    public final ColorFilter nativeFilter;

    public TintFilter(long color, int blendMode, ColorFilter nativeFilter) {
        this.color = color;
        this.blendMode = blendMode;
        this.nativeFilter = nativeFilter;
    }
}
