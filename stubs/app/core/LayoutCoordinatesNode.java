package app.core;

import java.util.List;

/** Stand-in for Compose's PointerEvent: the pointer changes of one dispatch. */
public final class LayoutCoordinatesNode {
    public final List<PointerChange> changes;

    public LayoutCoordinatesNode(List<PointerChange> changes) {
        this.changes = changes;
    }
}
