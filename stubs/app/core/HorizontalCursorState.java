package app.core;

/** Stand-in for Compose's TextPreparedSelectionState: the x position kept across vertical moves. */
public final class HorizontalCursorState {
    public Float cachedX;
}
