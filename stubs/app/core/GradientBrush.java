package app.core;

import java.util.List;

// Stand-in for Compose UI's gradient Brush: its colours (ColorValue) and end points, carried.
public class GradientBrush {
    public final List<?> colors;
    public final long start;
    public final long end;
    public final boolean vertical;

    public GradientBrush(List<?> colors, long start, long end, boolean vertical) {
        this.colors = colors;
        this.start = start;
        this.end = end;
        this.vertical = vertical;
    }

    /** Brush.verticalGradient(colors, startY, endY, tileMode); mask bits default the last three. */
    public static GradientBrush vertical(List<?> colors, float startY, float endY, int mask) {
        return new GradientBrush(colors, 0, 0, true);
    }
}
