package androidx.compose.ui.graphics;

import android.graphics.PorterDuff;
import app.core.ComposeModifier;
import app.core.ModifierElement;
import app.core.UiModifier;

// Stand-in for Compose UI's colour functions and graphicsLayer. A colour is carried as
// a long holding 0xAARRGGBB in its low 32 bits.
public final class ColorKt {
    private ColorKt() {
    }

    /** Color(0xAARRGGBB) */
    public static long Color(long argb) {
        return argb & 0xFFFFFFFFL;
    }

    /** Color(argbInt) */
    public static long Color(int argb) {
        return argb & 0xFFFFFFFFL;
    }

    /** Color.toArgb() */
    public static int toArgb(long color) {
        return (int) color;
    }

    /** BlendMode.toPorterDuffMode(), for the modes that have one. */
    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        PorterDuff.Mode[] modes = {PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
                PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
                PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
                PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
                PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN};
        return blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : PorterDuff.Mode.SRC_OVER;
    }

    /**
     * graphicsLayer(scaleX, scaleY, alpha, translationX, translationY, shadowElevation, shape, clip);
     * mask bit i defaults value i (scales and alpha 1, the rest 0). Carried, not drawn.
     */
    public static ComposeModifier graphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha, float translationX, float translationY,
            float shadowElevation, Object shape, boolean clip, int mask) {
        float[] values = {scaleX, scaleY, alpha, translationX, translationY, shadowElevation};
        float[] defaults = {1, 1, 1, 0, 0, 0};
        for (int i = 0; i < values.length; i++) {
            if ((mask & (1 << i)) != 0) {
                values[i] = defaults[i];
            }
        }
        return new ModifierElement(modifier, ModifierElement.LAYER, 0, 0, 0, 0, values, shape);
    }
}
