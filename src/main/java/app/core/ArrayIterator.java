/*
 * Iterator that walks the items array inherited from ArrayIteratorBase using its shared index
 * field.
 */
package app.core;

// Yields every second element of the backing array.
public final class ArrayIterator extends ArrayIteratorBase {
    @Override
    public final Object next() {
        // Returns the element at the current index and then advances by two, so an index of 0
        // yields items[0] and leaves the index at 2.
        int current = this.index;
        this.index = current + 2;
        return this.items[current];
    }
}
