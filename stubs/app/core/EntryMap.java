package app.core;

/**
 * Stand-in for androidx.arch.core's SafeIterableMap: entries in insertion order as a linked list,
 * found by walking it.
 */
public class EntryMap {
    public EntryNode start;
    public int size;

    public EntryNode getEntry(Object key) {
        EntryNode node = this.start;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /** Unlinks the key's entry and returns its value, or null when the key is absent. */
    public Object remove(Object key) {
        EntryNode node = getEntry(key);
        if (node == null) {
            return null;
        }
        this.size--;
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            this.start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }
}
