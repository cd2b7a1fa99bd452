package app.core;

/** Stand-in for Compose's PointerInputModifierNode: receives pointer events and their cancellation. */
public interface FocusAware {
    void onPointerEvent(LayoutCoordinatesNode event, PointerState pass, long bounds);

    void onPointerCancel();
}
