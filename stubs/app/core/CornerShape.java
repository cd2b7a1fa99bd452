package app.core;

// Stand-in for Compose UI's Shape under another name.
public final class CornerShape extends ShapeRef {
    public CornerShape(float cornerDp, boolean pill) {
        super(cornerDp, pill);
    }
}
