package app.core;

/** Stand-in for the item an IndexedRef pairs with its index. */
public class ItemType {
}
