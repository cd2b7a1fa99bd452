package app.core;

import java.util.Objects;

// Stand-in for the Box, Row and Column measure policies: the kind of layout, the Android gravity
// of its content and the arrangement along its main axis.
public final class LayoutPolicy implements MeasurePolicy {
    public final int kind;
    public final int gravity;
    public final Object arrangement;

    public LayoutPolicy(int kind, int gravity, Object arrangement) {
        this.kind = kind;
        this.gravity = gravity;
        this.arrangement = arrangement;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutPolicy && ((LayoutPolicy) other).kind == kind && ((LayoutPolicy) other).gravity == gravity
                && Objects.equals(((LayoutPolicy) other).arrangement, arrangement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, gravity, arrangement);
    }
}
