/*
 * Pairs an item with a fixed index; the item can be reassigned but the index cannot.
 */
package app.core;

public final class IndexedRef {
    public ItemType item;
    public final int index;

    public IndexedRef(ItemType item, int index) {
        this.item = item;
        this.index = index;
    }
}
