package app.core;

import java.util.List;

// Stand-in for Compose UI's Brush companion (the home screen's name).
public final class BrushFactory {
    private BrushFactory() {
    }

    /** Brush.verticalGradient(colors) */
    public static GradientBrush gradient(List<?> colors) {
        return GradientBrush.vertical(colors, 0, 0, 14);
    }

    /** Brush.linearGradient(colors, start, end, tileMode) with the mask's defaults. */
    public static GradientBrush linearGradient(List<?> colors, float start, float end, int mask) {
        return new LinearGradientBrush(colors, GradientOffsets.start, GradientOffsets.end, 0);
    }
}
