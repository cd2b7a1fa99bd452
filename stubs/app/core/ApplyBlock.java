package app.core;

// Stand-in for the Compose runtime's node-building interfaces, under the names the expanded code uses.
// Sets one value on a node (Compose's Updater.set block).
public interface ApplyBlock {
    void apply(Object node, Object value);
}
