package app.core;

/** Stand-in for androidx.arch.core's SafeIterableMap.Entry: a key, its value and the list links. */
public final class EntryNode {
    public final Object key;
    public final Object value;
    public EntryNode next;
    public EntryNode previous;

    public EntryNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
