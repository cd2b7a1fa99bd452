package androidx.compose.ui.node;

import app.core.NodeInfo;

/** Stand-in for Compose's LayoutNode as modifier locals walk it: its modifier chain and parent. */
public class Il1I {
    /** The node's modifier chain. */
    public NodeInfo lIIl1;
    public Il1I parent;

    /** The parent layout node, or null at the root. */
    public Il1I llI1l() {
        return this.parent;
    }
}
