package app.core;

import android.graphics.Typeface;

/**
 * Stand-in for Compose's PlatformTypefaces: makes a platform Typeface for a family name (null for
 * the default), a weight and a style (0 normal, 1 italic). apiMode 0 is the pre-28 way (bold and
 * italic flags only); any other mode uses the exact weight.
 */
public final class TypefaceFactory {
    public final int apiMode;

    public TypefaceFactory(int apiMode) {
        this.apiMode = apiMode;
    }

    public static Typeface createByName(String name, WeightSpec weight, int style) {
        int flags = ComposeRuntime.toTypefaceStyle(weight, style);
        if (name == null || name.isEmpty()) {
            return Typeface.defaultFromStyle(flags);
        }
        return Typeface.create(name, flags);
    }

    public static Typeface createWithFallback(String name, WeightSpec weight, int style) {
        Typeface family = name == null || name.isEmpty() ? Typeface.DEFAULT : Typeface.create(name, Typeface.NORMAL);
        return Typeface.create(family, weight.value, style == 1);
    }
}
