/*
 * Lets a modifier node read a value keyed by input from the nearest ancestor that provides it.
 * apply walks up the parent chain, then the chains of successive parent layout nodes, and asks
 * each ancestor reader's getFallbackProvider for the key. When no provider contains the key,
 * input.defaultFactory supplies the value.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

public interface ModifierLocalAncestorReader extends Transformer, ModifierLocalNode {
    /**
     * 沿祖先节点查找提供该 key 的节点并返回其值；找不到时返回 key 的默认值。
     */
    @Override
    default Object apply(Input input) {
        ChainNode node = ((ChainNode) this).node;
        boolean attached = node.attached;
        // A detached node has no ancestors to visit, so reading from it throws.
        if (!attached) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        ChainNode current = node.parent;
        LayoutNode layoutNode = ComposeRuntime.requireLayoutNode(this);
        while (layoutNode != null) {
            // The 0x20 kind bit in the aggregate set of the layout node's head lets a whole layout
            // node be skipped when none of its nodes carries that bit.
            if ((layoutNode.nodes.head.aggregateChildKindSet & 0x20) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x20) != 0) {
                        ChainNode candidate = current;
                        ItemList itemList = null;
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalAncestorReader) {
                                ModifierLocalAncestorReader reader = (ModifierLocalAncestorReader) candidate;
                                if (reader.getFallbackProvider().contains(input)) {
                                    return reader.getFallbackProvider().get(input);
                                }
                            } else if ((candidate.kindSet & 0x20) != 0 && candidate instanceof ModifierNodeBase) {
                                ChainNode delegate = ((ModifierNodeBase) candidate).delegateHead;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x20) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (itemList == null) {
                                                itemList = new ItemList(new ChainNode[16]);
                                            }
                                            if (candidate != null) {
                                                itemList.add(candidate);
                                                candidate = null;
                                            }
                                            itemList.add(delegate);
                                        }
                                    }
                                }
                                // 只有一个委托节点时直接检查它
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate from itemList; the inner loop ends
                            // when this yields null.
                            candidate = ComposeRuntime.popOrNull(itemList);
                        }
                    }
                }
            }
            // Moves to the layout node returned by getParent and restarts from the tail of its chain;
            // when there is no such node the walk ends.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeInfo nodeInfo = layoutNode.nodes;
                if (nodeInfo != null) {
                    current = nodeInfo.tail;
                    continue;
                }
            }
            current = null;
        }
        return input.defaultFactory.invoke();
    }

    /**
     * Ancestor readers are queried through this method, so overriding it is how a reader supplies
     * values; the default returns ModifierDefaults.EMPTY.
     */
    default ModifierLocalMap getFallbackProvider() {
        return ModifierDefaults.EMPTY;
    }
}
