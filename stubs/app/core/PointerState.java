package app.core;

/** Stand-in for Compose's PointerEventPass: the pass a pointer event is dispatched in. */
public enum PointerState {
    Initial, Main, Final
}
