package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Stand-in for Compose's UnprojectedRipple: a platform RippleDrawable, masked to its bounds when
 * bounded, remembering the last colour and radius it was given.
 */
public final class RippleShapeDrawable extends RippleDrawable {
    public final boolean bounded;
    public ColorValue lastColor;
    public Integer radiusPx;

    public RippleShapeDrawable(boolean bounded) {
        super(ColorStateList.valueOf(Color.BLACK), null, bounded ? new ColorDrawable(Color.WHITE) : null);
        this.bounded = bounded;
    }
}
