package app.core;

/** Stand-in for what a pointer is tested against: its bounds. */
public final class HitTarget {
    public final BoundsRect bounds;

    public HitTarget(BoundsRect bounds) {
        this.bounds = bounds;
    }
}
