package app.core;

import java.util.List;

// Stand-in for Compose UI's LinearGradient brush.
public final class LinearGradientBrush extends GradientBrush {
    public LinearGradientBrush(List<?> colors, long start, long end, int tileMode) {
        super(colors, start, end, false);
    }
}
