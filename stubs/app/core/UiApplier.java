package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose UI's UiApplier: Compose's applier protocol over UiNode children. Nodes are
// attached bottom-up, once their own children are known.
public class UiApplier implements NodeApplier {
    public final UiNode root;
    private final ArrayList<UiNode> stack = new ArrayList<>();
    private UiNode current;

    public UiApplier(UiNode root) {
        this.root = root;
        this.current = root;
    }

    @Override
    public Object getCurrent() {
        return current;
    }

    @Override
    public void down(Object node) {
        stack.add(current);
        current = (UiNode) node;
    }

    @Override
    public void up() {
        current = stack.remove(stack.size() - 1);
    }

    @Override
    public void insertTopDown(int index, Object node) {
        // Bottom-up insertion builds the tree.
    }

    @Override
    public void insertBottomUp(int index, Object node) {
        // Only edits the children list; Compose's UiApplier goes through LayoutNode, which also
        // attaches the node and requests a relayout.
        current.children.add(index, (UiNode) node);
    }

    @Override
    public void remove(int index, int count) {
        current.children.subList(index, index + count).clear();
    }

    @Override
    public void move(int from, int to, int count) {
        List<UiNode> range = current.children.subList(from, from + count);
        ArrayList<UiNode> moved = new ArrayList<>(range);
        range.clear();
        current.children.addAll(from < to ? to - count : to, moved);
    }

    @Override
    public void clear() {
        root.children.clear();
        stack.clear();
        current = root;
    }
}
