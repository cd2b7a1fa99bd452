package app.core;

import androidx.compose.ui.node.LayoutNode;

/**
 * Stand-in for Compose's Modifier.Node: one link of a layout node's modifier chain, with its
 * kind bits, the kinds aggregated over its children, and attach state.
 */
public abstract class ChainNode {
    public ChainNode node = this;
    public ChainNode parent;
    public ChainNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;
    /** The layout node this node's chain belongs to, once attached. */
    public LayoutNode layoutNode;

    public void onAttach() {
    }

    public void onDetach() {
    }
}
