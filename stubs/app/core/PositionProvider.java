package app.core;

/** Stand-in for Compose's PopupPositionProvider: where a popup goes (a packed position). */
public interface PositionProvider {
    long positionFor(PopupLayout popup);
}
