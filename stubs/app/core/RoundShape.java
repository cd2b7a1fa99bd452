package app.core;

// Stand-in for Compose UI's Shape under another name.
public final class RoundShape extends ShapeRef {
    public RoundShape(float cornerDp, boolean pill) {
        super(cornerDp, pill);
    }
}
