package app.core;

/** Stand-in for the provider that says whether a list item is enabled. */
public interface ItemProvider {
    boolean isItemEnabled(ItemEntry item, int index);
}
