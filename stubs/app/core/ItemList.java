package app.core;

import java.util.Arrays;

/** Stand-in for Compose's MutableVector: a growable array used as a stack of nodes. */
public final class ItemList {
    public Object[] items;
    public int size;

    public ItemList(Object[] items) {
        this.items = items;
    }

    public void add(Object item) {
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(16, this.size * 2));
        }
        this.items[this.size++] = item;
    }

    /** Removes and returns the last item, or null when empty. */
    public Object removeLast() {
        if (this.size == 0) {
            return null;
        }
        Object item = this.items[--this.size];
        this.items[this.size] = null;
        return item;
    }
}
