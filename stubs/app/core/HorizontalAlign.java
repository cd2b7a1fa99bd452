package app.core;

// Stand-in for Compose UI's Alignment.Horizontal (a Column's cross-axis alignment), as an Android gravity.
public class HorizontalAlign {
    public final int gravity;

    public HorizontalAlign(int gravity) {
        this.gravity = gravity;
    }
}
