package app.core;

/** Stand-in for a pointer hit test: whether a packed position lies within a target's bounds. */
public final class HitTester {
    public boolean hitTest(long position, HitTarget target) {
        float x = OffsetValue.x(position);
        float y = OffsetValue.y(position);
        BoundsRect b = target.bounds;
        return x >= b.left && x < b.right && y >= b.top && y < b.bottom;
    }
}
