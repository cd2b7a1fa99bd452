package app.core;

// Stand-in for Compose UI's ComposeUiNode companion (the sign-in screen's name): the layout node
// constructor and its setters, plus the emission of leaf nodes for the library's composables.
//
// Emitting a node from a composable (the recipe the app's composables use):
//   UiNode n = ComposeNodes.leaf(composer, UiNode.TEXT, modifier); n.text = ...; n.style = ...;
// or, for a node with children:
//   UiNode n = ComposeNodes.open(composer, UiNode.DIALOG, modifier); ...children...; ComposeNodes.close(composer);
public final class ComposeNodes {
    public static final ComposeNodes instance = new ComposeNodes();
    public static final NodeFactory constructor = UiNode::new;
    public static final NodeSetter setMeasurePolicy = new NodeSetter(0);
    public static final NodeSetter setLocalMap = new NodeSetter(1);
    public static final NodeSetter setKeyHash = new NodeSetter(2);
    public static final NodeSetter setModifier = new NodeSetter(3);

    private ComposeNodes() {
    }

    public static NodeFactory constructorFactory() {
        return constructor;
    }

    public static SetBlock measurePolicySetter() {
        return setMeasurePolicy;
    }

    public static SetBlock localMapSetter() {
        return setLocalMap;
    }

    public static SetBlock keyHashSetter() {
        return setKeyHash;
    }

    /** Opens a node of the given kind at this place of the composition and returns it. */
    public static UiNode open(ComposeState composer, int kind, UiModifier modifier) {
        composer.startReplaceGroup(kind + 1_961_000);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        UiNode[] current = new UiNode[1];
        composer.apply(modifier, (node, value) -> {
            UiNode target = (UiNode) node;
            target.resetValues();
            target.kind = kind;
            target.modifier = value == null ? Modifier.INSTANCE : (UiModifier) value;
            current[0] = target;
        });
        return current[0];
    }

    /** Closes the node opened last. */
    public static void close(ComposeState composer) {
        composer.endNode();
        composer.endReplaceGroup(false);
    }

    /** Emits a node without children and returns it, so the caller sets its values. */
    public static UiNode leaf(ComposeState composer, int kind, UiModifier modifier) {
        UiNode node = open(composer, kind, modifier);
        close(composer);
        return node;
    }

    /** The setters of a layout node: measure policy, composition locals, key hash, modifier. */
    public static final class NodeSetter implements SetBlock, NodeUpdate {
        private final int what;

        NodeSetter(int what) {
            this.what = what;
        }

        @Override
        public void apply(Object node, Object value) {
            UiNode target = (UiNode) node;
            if (what == 0) {
                target.policy = (LayoutPolicy) value;
            } else if (what == 3) {
                target.modifier = value == null ? Modifier.INSTANCE : (UiModifier) value;
            }
            // The locals and the key hash are not needed by the Views.
        }
    }
}
