package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Stand-in for Compose's ComposerImpl (renamed): a tolerant replay composer. Every pass runs the whole
// content again. A group is found again by its path (parent path, key, count of earlier siblings with
// that key), and keeps its slots (remembered values, changed() keys, node setter values) in call order
// and its node. Any end call pops the innermost group, so the expanded code's unbalanced group kinds
// still pair up. Nodes are created or reused in place; after the pass each node's children are brought
// to this pass's order through the Applier. Skipping is never offered: every body runs.
public final class ComposeState implements ComposeScope, ComposerScope, ComposerHandle {
    private static final int NODE_KEY = 125;

    public int compositeKeyHash;
    public boolean inserting;
    public Applier applier;

    private final Object rootNode;
    private HashMap<String, Group> groups = new HashMap<>();
    private HashMap<String, Group> passGroups;
    private final ArrayList<Group> stack = new ArrayList<>();
    // Children each node had at the end of the last pass, as the Applier holds them.
    private IdentityHashMap<Object, List<Object>> attached = new IdentityHashMap<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();

    private final CoroutineTask effectJob;

    public ComposeState(Applier applier, Object rootNode, CoroutineTask effectJob) {
        this.applier = applier;
        this.rootNode = rootNode;
        this.effectJob = effectJob;
    }

    // Where this composition's effects run: the main dispatcher, under the composition's job.
    public CoroutineScope effectScope() {
        return effectJob;
    }

    static final class Group {
        final String id;
        boolean inserting;
        final ArrayList<Object> slots = new ArrayList<>();
        int cursor;
        HashMap<Integer, Integer> keyCounts;
        Object node;
        boolean isNode;
        ArrayList<Object> children;
        RestartScope scope;

        Group(String id) {
            this.id = id;
        }
    }

    // --- a pass (Composition) ---

    void beginPass() {
        passGroups = new HashMap<>();
        stack.clear();
        Group root = groups.get("");
        if (root == null) {
            root = new Group("");
            root.node = rootNode;
        }
        root.inserting = false;
        root.cursor = 0;
        root.keyCounts = null;
        root.isNode = true;
        root.children = new ArrayList<>();
        passGroups.put("", root);
        stack.add(root);
        sync();
    }

    void endPass() {
        if (stack.size() != 1) {
            Log.w("ComposeState", "unbalanced groups: " + (stack.size() - 1) + " left open");
        }
        while (stack.size() > 1) {
            pop();
        }
        stack.clear();
        IdentityHashMap<Object, List<Object>> wanted = new IdentityHashMap<>();
        for (Group g : passGroups.values()) {
            if (g.isNode && g.node != null) {
                wanted.put(g.node, g.children);
            }
        }
        IdentityHashMap<Object, List<Object>> now = new IdentityHashMap<>();
        // Only down, up, remove, move and insertBottomUp reach the Applier here, while Compose
        // also calls onBeginChanges and onEndChanges around applied changes and insertTopDown for
        // each new node.
        reconcile(rootNode, wanted, now);
        attached = now;
        for (Map.Entry<String, Group> e : groups.entrySet()) {
            if (!passGroups.containsKey(e.getKey())) {
                forgetAll(e.getValue().slots);
            }
        }
        groups = passGroups;
        passGroups = null;
    }

    // Forgotten values first, then the new ones entering (effects start here).
    void dispatchObservers() {
        ArrayList<RememberObserver> gone = new ArrayList<>(forgetting);
        forgetting.clear();
        ArrayList<RememberObserver> added = new ArrayList<>(remembering);
        remembering.clear();
        for (RememberObserver o : gone) {
            o.onForgotten();
        }
        for (RememberObserver o : added) {
            o.onRemembered();
        }
    }

    // Forgets every remembered value (the composition is disposed).
    void forgetEverything() {
        remembering.clear();
        for (Group g : groups.values()) {
            forgetAll(g.slots);
        }
        groups = new HashMap<>();
        attached = new IdentityHashMap<>();
        dispatchObservers();
    }

    private void forgetAll(List<Object> slots) {
        for (Object v : slots) {
            if (v instanceof RememberObserver) {
                forgetting.add((RememberObserver) v);
            }
        }
    }

    // Brings the Applier's children of node to the wanted order: drops the missing ones, then moves or
    // inserts (bottom-up, after the child's own children) each wanted child at its index.
    private void reconcile(Object node, Map<Object, List<Object>> wanted, Map<Object, List<Object>> now) {
        List<Object> want = wanted.get(node);
        if (want == null) {
            want = new ArrayList<>();
        }
        List<Object> old = attached.get(node);
        ArrayList<Object> have = old == null ? new ArrayList<>() : new ArrayList<>(old);
        for (int i = have.size() - 1; i >= 0; i--) {
            if (!containsSame(want, have.get(i))) {
                applier.remove(i, 1);
                have.remove(i);
            }
        }
        for (int i = 0; i < want.size(); i++) {
            Object child = want.get(i);
            applier.down(child);
            reconcile(child, wanted, now);
            applier.up();
            if (i < have.size() && have.get(i) == child) {
                continue;
            }
            int from = indexOfSame(have, child);
            if (from >= 0) {
                applier.move(from, i, 1);
                have.remove(from);
            } else {
                applier.insertBottomUp(i, child);
            }
            have.add(i, child);
        }
        now.put(node, have);
    }

    private static boolean containsSame(List<Object> list, Object o) {
        return indexOfSame(list, o) >= 0;
    }

    private static int indexOfSame(List<Object> list, Object o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    // --- groups ---

    private Group push(int key) {
        Group parent = stack.get(stack.size() - 1);
        if (parent.keyCounts == null) {
            parent.keyCounts = new HashMap<>();
        }
        int n = parent.keyCounts.merge(key, 1, Integer::sum) - 1;
        String id = parent.id + "/" + key + "#" + n;
        Group g = parent.inserting ? null : groups.get(id);
        if (g == null) {
            g = new Group(id);
            g.inserting = true;
        } else {
            g.inserting = false;
        }
        g.cursor = 0;
        g.keyCounts = null;
        g.isNode = false;
        g.children = null;
        passGroups.put(id, g);
        stack.add(g);
        sync();
        return g;
    }

    private void pop() {
        if (stack.size() <= 1) {
            Log.w("ComposeState", "end without a matching start ignored");
            return;
        }
        Group g = stack.remove(stack.size() - 1);
        if (!g.inserting && g.cursor < g.slots.size()) {
            List<Object> rest = g.slots.subList(g.cursor, g.slots.size());
            forgetAll(rest);
            rest.clear();
        }
        sync();
    }

    private void sync() {
        Group top = stack.get(stack.size() - 1);
        inserting = top.inserting;
        compositeKeyHash = top.id.hashCode();
    }

    private Group top() {
        return stack.get(stack.size() - 1);
    }

    public void startRestartGroup(int key) {
        push(key);
    }

    public void startGroup(int key) {
        push(key);
    }

    public void startReplaceGroup(int key) {
        push(key);
    }

    public RestartScope endRestartGroup() {
        Group g = top();
        pop();
        // Always hands back a scope, where Compose's endRestartGroup returns null for a group
        // whose scope read no state.
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
        return g.scope;
    }

    public void endGroup() {
        pop();
    }

    public void endGroup(boolean isNode) {
        pop();
    }

    public void endReplaceGroup(boolean isNode) {
        pop();
    }

    public void endNode() {
        pop();
    }

    // --- slots ---

    public Object rememberedValue() {
        Group g = top();
        if (g.inserting) {
            return SlotMarkers.EMPTY;
        }
        Object v = g.cursor < g.slots.size() ? g.slots.get(g.cursor) : SlotMarkers.EMPTY;
        g.cursor++;
        return v;
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        Group g = top();
        if (g.inserting) {
            g.slots.add(value);
            g.cursor = g.slots.size();
        } else {
            if (g.cursor == 0) {
                g.cursor = 1;
            }
            int index = g.cursor - 1;
            while (g.slots.size() <= index) {
                g.slots.add(SlotMarkers.EMPTY);
            }
            Object old = g.slots.set(index, value);
            if (old == value) {
                return;
            }
            if (old instanceof RememberObserver) {
                forgetting.add((RememberObserver) old);
            }
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    public void updateRememberedValue(Object value) {
        updateValue(value);
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == SlotMarkers.EMPTY || !Objects.equals(previous, value)) {
            updateValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateValue(value);
            return true;
        }
        return false;
    }

    // --- skipping: never; every body runs ---

    public boolean skipping() {
        return false;
    }

    public boolean isSkipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    // Keeps the rest of the group's slots as they are.
    public void skipToGroupEnd() {
        Group g = top();
        g.cursor = Math.max(g.cursor, g.slots.size());
    }

    // --- nodes ---

    public void ensureRoot() {
        push(NODE_KEY).isNode = true;
    }

    public void startNode() {
        push(NODE_KEY).isNode = true;
    }

    public void createNode(NodeConstructor factory) {
        Group g = top();
        // The factory runs at once here, while Compose calls it only when the recorded changes are
        // applied.
        g.node = factory.create();
        emit(g);
    }

    public void useNode() {
        emit(top());
    }

    private void emit(Group g) {
        g.isNode = true;
        if (g.children == null) {
            g.children = new ArrayList<>();
        }
        if (g.node == null) {
            return;
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            Group parent = stack.get(i);
            if (parent.isNode && parent.node != null) {
                parent.children.add(g.node);
                return;
            }
        }
    }

    // Runs block on the current node at once (Compose records it for the apply phase).
    public void apply(Object value, ApplyBlock block) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group g = stack.get(i);
            if (g.isNode && g.node != null) {
                block.apply(g.node, value);
                return;
            }
        }
    }

    public Object getApplier() {
        return applier;
    }

    public boolean isInserting() {
        return inserting;
    }

    public SlotTable getCurrentCompositionLocalMap() {
        // Always the same empty map, where Compose gives the composition locals provided at the
        // current position.
        return SlotTable.EMPTY;
    }

    public LocalsMap currentLocals() {
        return SlotTable.EMPTY;
    }
}
