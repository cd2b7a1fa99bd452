package androidx.compose.ui.node;

import app.core.ListElement;

// Stand-in for Compose UI's NodeChainKt.actionForModifiers(prev, next).
public final class NodeChainKt {
    private NodeChainKt() {
    }

    /** 2 = reuse (the same element), 1 = update (an element of the same class), 0 = replace. */
    public static int actionForModifiers(ListElement prev, ListElement next) {
        if (prev == next) {
            return 2;
        }
        return prev != null && next != null && prev.getClass() == next.getClass() ? 1 : 0;
    }
}
