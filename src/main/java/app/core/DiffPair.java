package app.core;

import androidx.compose.ui.node.NodeChainKt;

public final class DiffPair {
    public ItemList newList;
    public ItemList oldList;
    public final NodeInfo owner;
    public int startIndex;
    public boolean detectMoves;
    public NodePolicy policy;

    public DiffPair(NodeInfo nodeInfo, NodePolicy nodePolicy, int i, ItemList oldList, ItemList newList, boolean z) {
        this.owner = nodeInfo;
        this.policy = nodePolicy;
        this.startIndex = i;
        this.oldList = oldList;
        this.newList = newList;
        this.detectMoves = z;
    }

    public final boolean isSameItem(int i, int i2) {
        ItemList itemList = this.oldList;
        int startIndex = this.startIndex;
        return NodeChainKt.actionForModifiers((ListElement) itemList.items[i + startIndex], (ListElement) this.newList.items[startIndex + i2]) != 0;
    }
}
