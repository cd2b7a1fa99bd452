/*
 * A binary min-heap of HeapNode objects stored in an array, where each node records its own slot
 * and owner so it can be removed from any position. add grows the array when needed and sifts the
 * new node up. removeAt swaps the target with the last node, shrinks the size, then sifts the
 * moved node up or down. swap keeps every node's index field in step with its slot. The element
 * count lives in a volatile field that is read and written through an atomic field updater.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MinHeap implements HeapOwner {
    /**
     * The updater finds _size by name, so this string must match the field declared below.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size");
    public HeapNode[] heap;
    private volatile int _size;

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] nodes = this.heap;
            Checks.notNull(nodes);
            // Children of slot p sit at 2p+1 and 2p+2, so the parent of index 5 is (5-1)/2 = 2.
            int parent = (index - 1) / 2;
            Comparable parentNode = nodes[parent];
            Checks.notNull(parentNode);
            Comparable node = nodes[index];
            Checks.notNull(node);
            // Sifting stops once the parent is no larger, so equal keys stay where they are.
            if (parentNode.compareTo(node) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void add(HeapNode heapNode) {
        HeapNode[] nodes;
        heapNode.setOwner(this);
        HeapNode[] current = this.heap;
        if (current == null) {
            // The first insert allocates four slots.
            nodes = new HeapNode[4];
            this.heap = nodes;
        } else if (SIZE_UPDATER.get(this) >= current.length) {
            // A full array doubles in size, so four slots holding four nodes grow to eight.
            Object[] copyOf = Arrays.copyOf(current, SIZE_UPDATER.get(this) * 2);
            Checks.notNullValue(copyOf, "copyOf(this, newSize)");
            nodes = (HeapNode[]) copyOf;
            this.heap = nodes;
        } else {
            nodes = current;
        }
        int size = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, size + 1);
        // The node takes the first free slot, the old size, and its index is recorded before
        // sifting so that swap can keep it updated.
        nodes[size] = heapNode;
        heapNode.index = size;
        siftUp(size);
    }

    public final HeapNode removeAt(int index) {
        HeapNode[] nodes = this.heap;
        Checks.notNull(nodes);
        // The size drops first, so it now names the last occupied slot. After the swap that slot
        // holds the node being removed.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // When the target is already the last node, no reordering is needed.
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this));
            // For index 0 this gives 0 by truncating division, but it is used only when index > 0.
            int parent = (index - 1) / 2;
            boolean movedUp = false;
            if (index > 0) {
                Comparable node = nodes[index];
                Checks.notNull(node);
                Comparable parentNode = nodes[parent];
                Checks.notNull(parentNode);
                // The node moved in from the end may be smaller than its new parent; if so it
                // moves up and never needs to move down.
                if (node.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    movedUp = true;
                }
            }
            // Sift down when the moved node did not go up
            if (!movedUp) {
                while (true) {
                    int left = (index * 2) + 1;
                    if (left >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    HeapNode[] current = this.heap;
                    Checks.notNull(current);
                    int right = left + 1;
                    int smaller;
                    if (right < SIZE_UPDATER.get(this)) {
                        Comparable rightNode = current[right];
                        Checks.notNull(rightNode);
                        Comparable leftNode = current[left];
                        Checks.notNull(leftNode);
                        // The smaller child is chosen, and on a tie the left child wins.
                        smaller = rightNode.compareTo(leftNode) < 0 ? right : left;
                    } else {
                        smaller = left;
                    }
                    Comparable node = current[index];
                    Checks.notNull(node);
                    Comparable child = current[smaller];
                    Checks.notNull(child);
                    if (node.compareTo(child) <= 0) {
                        break;
                    }
                    swap(index, smaller);
                    index = smaller;
                }
            }
        }
        // The removed node now sits at the old last slot, where it is detached, given index -1 and
        // cleared from the array.
        HeapNode removed = nodes[SIZE_UPDATER.get(this)];
        Checks.notNull(removed);
        removed.setOwner(null);
        removed.index = -1;
        nodes[SIZE_UPDATER.get(this)] = null;
        return removed;
    }

    public final void swap(int first, int second) {
        HeapNode[] nodes = this.heap;
        Checks.notNull(nodes);
        HeapNode secondNode = nodes[second];
        Checks.notNull(secondNode);
        HeapNode firstNode = nodes[first];
        Checks.notNull(firstNode);
        nodes[first] = secondNode;
        nodes[second] = firstNode;
        secondNode.index = first;
        firstNode.index = second;
    }
}
