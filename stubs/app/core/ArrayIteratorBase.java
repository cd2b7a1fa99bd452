package app.core;

import java.util.Iterator;

/** Stand-in for the androidx.collection array iterator base: items and the shared index. */
public abstract class ArrayIteratorBase implements Iterator {
    public Object[] items;
    public int index;

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }
}
