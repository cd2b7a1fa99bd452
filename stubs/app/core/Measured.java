package app.core;

/** Stand-in for Compose's LazyListState under the name its saver uses; position is its scroll position. */
public final class Measured extends PositionState {
    public final ScrollPosition position = this.current;
}
