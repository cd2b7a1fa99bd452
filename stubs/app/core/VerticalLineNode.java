package app.core;

// Stand-in for Compose UI's PathNode.VerticalTo.
public final class VerticalLineNode extends PathCommand {
    public VerticalLineNode(float y) {
        super('V', y);
    }
}
