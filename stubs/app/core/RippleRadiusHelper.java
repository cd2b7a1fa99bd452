package app.core;

import android.graphics.drawable.RippleDrawable;

/** Stand-in for Compose's ripple radius helper: sets a RippleDrawable's radius. */
public final class RippleRadiusHelper {
    public static final RippleRadiusHelper INSTANCE = new RippleRadiusHelper();

    private RippleRadiusHelper() {
    }

    public void setRadius(RippleDrawable drawable, int radius) {
        drawable.setRadius(radius);
    }
}
