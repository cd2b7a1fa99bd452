package androidx.compose.ui.node;

import app.core.NodeInfo;

/** Stand-in for Compose's LayoutNode as modifier locals walk it: its modifier chain and parent. */
public class LayoutNode {
    /** The node's modifier chain. */
    public NodeInfo nodes;
    public LayoutNode parent;

    /** The parent layout node, or null at the root. */
    public LayoutNode getParent() {
        return this.parent;
    }
}
