package app.core;

// Stand-in for the Compose runtime's node-building interfaces, under the names the expanded code uses.
// The composer drives the node tree through this protocol (as Compose's Applier does).
public interface Applier {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object node);

    void insertBottomUp(int index, Object node);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();
}
