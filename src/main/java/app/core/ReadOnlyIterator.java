/*
 * Iterates a GroupNode's children as GroupItem values through their own iterator and refuses
 * removal with UnsupportedOperationException, so the group cannot be changed through it.
 */
package app.core;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final Iterator delegate;

    public ReadOnlyIterator(GroupNode group) {
        this.delegate = group.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return (GroupItem) this.delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
