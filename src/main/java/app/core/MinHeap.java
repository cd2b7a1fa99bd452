package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MinHeap implements HeapOwner {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size");
    public HeapNode[] heap;
    private volatile int _size;

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr2 = this.heap;
            Checks.notNull(heapNodeArr2);
            int i2 = (i - 1) / 2;
            Comparable comparable = heapNodeArr2[i2];
            Checks.notNull(comparable);
            Comparable comparable2 = heapNodeArr2[i];
            Checks.notNull(comparable2);
            if (comparable.compareTo(comparable2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void add(HeapNode heapNode) {
        HeapNode[] heapNodeArr;
        heapNode.setOwner((HeapOwner) this);
        HeapNode[] heapNodeArr2 = this.heap;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        if (heapNodeArr2 == null) {
            heapNodeArr = new HeapNode[4];
            this.heap = heapNodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodeArr2.length) {
            Object[] copyOf = Arrays.copyOf(heapNodeArr2, atomicIntegerFieldUpdater.get(this) * 2);
            Checks.notNullValue(copyOf, "copyOf(this, newSize)");
            heapNodeArr = (HeapNode[]) copyOf;
            this.heap = heapNodeArr;
        } else {
            heapNodeArr = heapNodeArr2;
        }
        int i = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, i + 1);
        heapNodeArr[i] = heapNode;
        heapNode.index = i;
        siftUp(i);
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        Checks.notNull(heapNodeArr);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SIZE_UPDATER;
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        if (i < atomicIntegerFieldUpdater.get(this)) {
            swap(i, atomicIntegerFieldUpdater.get(this));
            int i2 = (i - 1) / 2;
            boolean movedUp = false;
            if (i > 0) {
                Comparable comparable3 = heapNodeArr[i];
                Checks.notNull(comparable3);
                Comparable comparable4 = heapNodeArr[i2];
                Checks.notNull(comparable4);
                if (comparable3.compareTo(comparable4) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    movedUp = true;
                }
            }
            // Sift down when the moved node did not go up
            if (!movedUp) {
                while (true) {
                    int i3 = (i * 2) + 1;
                    if (i3 >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] heapNodeArr2 = this.heap;
                    Checks.notNull(heapNodeArr2);
                    int i4 = i3 + 1;
                    int i5;
                    if (i4 < atomicIntegerFieldUpdater.get(this)) {
                        Comparable comparable5 = heapNodeArr2[i4];
                        Checks.notNull(comparable5);
                        Comparable comparable6 = heapNodeArr2[i3];
                        Checks.notNull(comparable6);
                        i5 = comparable5.compareTo(comparable6) < 0 ? i4 : i3;
                    } else {
                        i5 = i3;
                    }
                    Comparable comparable = heapNodeArr2[i];
                    Checks.notNull(comparable);
                    Comparable comparable2 = heapNodeArr2[i5];
                    Checks.notNull(comparable2);
                    if (comparable.compareTo(comparable2) <= 0) {
                        break;
                    }
                    swap(i, i5);
                    i = i5;
                }
            }
        }
        HeapNode heapNode = heapNodeArr[atomicIntegerFieldUpdater.get(this)];
        Checks.notNull(heapNode);
        heapNode.setOwner(null);
        heapNode.index = -1;
        heapNodeArr[atomicIntegerFieldUpdater.get(this)] = null;
        return heapNode;
    }

    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        Checks.notNull(heapNodeArr);
        HeapNode heapNode = heapNodeArr[i2];
        Checks.notNull(heapNode);
        HeapNode heapNode2 = heapNodeArr[i];
        Checks.notNull(heapNode2);
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        heapNode.index = i;
        heapNode2.index = i2;
    }
}
