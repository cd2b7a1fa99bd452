package app.core;

// Stand-in for Compose UI's Alignment.Vertical (a Row's cross-axis alignment), as an Android gravity.
public class VerticalAlign {
    public final int gravity;

    public VerticalAlign(int gravity) {
        this.gravity = gravity;
    }
}
