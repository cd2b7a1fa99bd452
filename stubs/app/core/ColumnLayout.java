package app.core;

import android.view.Gravity;

// Stand-in for Compose foundation's Column measure policy.
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy column(ArrangeSpec arrangement, HorizontalAlign alignment, ComposeState composer) {
        return measurePolicy(arrangement, alignment, composer);
    }

    /**
     * The composer is ignored, so each call builds a new policy, whereas Compose remembers one.
     */
    public static LayoutPolicy measurePolicy(ArrangeSpec arrangement, HorizontalAlign alignment, ComposeState composer) {
        int gravity = alignment.gravity | (arrangement instanceof CenterArrangement ? Gravity.CENTER_VERTICAL : Gravity.TOP);
        return new LayoutPolicy(UiNode.COLUMN, gravity, arrangement);
    }
}
