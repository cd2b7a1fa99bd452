package app.core;

// Stand-in for Compose UI's Shape under another name.
public final class RectShape extends ShapeRef {
    public RectShape(float cornerDp, boolean pill) {
        super(cornerDp, pill);
    }
}
