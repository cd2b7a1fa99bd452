/*
 * Pairs an old and a new item list with a shared start offset and checks whether an element from
 * each counts as the same item.
 */
package app.core;

import androidx.compose.ui.node.NodeChainKt;

public final class DiffPair {
    public ItemList newList;
    public ItemList oldList;
    public final NodeInfo owner;
    public int startIndex;
    public boolean detectMoves;
    public NodePolicy policy;

    public DiffPair(NodeInfo owner, NodePolicy policy, int startIndex, ItemList oldList, ItemList newList, boolean detectMoves) {
        this.owner = owner;
        this.policy = policy;
        this.startIndex = startIndex;
        this.oldList = oldList;
        this.newList = newList;
        this.detectMoves = detectMoves;
    }

    /**
     * Both indices are relative to startIndex, and the elements count as the same item when
     * actionForModifiers returns any nonzero code.
     */
    public final boolean isSameItem(int oldIndex, int newIndex) {
        return NodeChainKt.actionForModifiers((ListElement) this.oldList.items[oldIndex + this.startIndex], (ListElement) this.newList.items[this.startIndex + newIndex]) != 0;
    }
}
