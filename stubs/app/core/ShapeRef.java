package app.core;

// Stand-in for Compose UI's Shape: a rectangle, rounded corners (dp) or a pill; carried.
public class ShapeRef {
    public final float cornerDp;
    public final boolean pill;

    public ShapeRef(float cornerDp, boolean pill) {
        this.cornerDp = cornerDp;
        this.pill = pill;
    }
}
