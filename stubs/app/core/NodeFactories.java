package app.core;

// Stand-in for Compose UI's ComposeUiNode companion (the home screen's name): the layout node
// constructor and its setters, the same objects as ComposeNodes'.
public final class NodeFactories {
    public static final NodeConstructor nodeConstructor = ComposeNodes.constructor;
    public static final NodeUpdate setMeasurePolicy = ComposeNodes.setMeasurePolicy;
    public static final NodeUpdate setLocals = ComposeNodes.setLocalMap;
    public static final NodeUpdate setKeyHash = ComposeNodes.setKeyHash;

    private NodeFactories() {
    }
}
