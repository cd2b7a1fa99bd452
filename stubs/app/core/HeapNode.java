package app.core;

// Stand-in for kotlinx.coroutines.internal.ThreadSafeHeapNode (renamed): an ordered entry of a
// MinHeap that knows its heap and its index there (-1 when in none).
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    public HeapOwner owner;

    public void setOwner(HeapOwner owner) {
        this.owner = owner;
    }
}
