/*
 * Predicate that reads the item from the shared ValueRef on every isEnabled call, so later changes
 * are seen, and asks the provider about it at the fixed index.
 */
package app.core;

public final class ItemEnabledCheck implements Predicate {
    public final ValueRef itemRef;
    public final ItemProvider provider;
    public final int index;

    public ItemEnabledCheck(ItemProvider provider, ValueRef itemRef, int index) {
        this.provider = provider;
        this.itemRef = itemRef;
        this.index = index;
    }

    @Override
    public final boolean isEnabled() {
        return this.provider.isItemEnabled((ItemEntry) this.itemRef.value, this.index);
    }
}
