package app.core;

import android.view.Gravity;

// Stand-in for Compose foundation's Row measure policy.
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy row(RowArrangement arrangement, VerticalAlign alignment, ComposeState composer) {
        return measurePolicy(arrangement, alignment, composer);
    }

    /**
     * Ignores the composer, unlike Compose, which remembers the policy there.
     */
    public static LayoutPolicy measurePolicy(RowArrangement arrangement, VerticalAlign alignment, ComposeState composer) {
        return new LayoutPolicy(UiNode.ROW, alignment.gravity | Gravity.START, arrangement);
    }
}
