package app.core;

import java.util.LinkedHashMap;

/**
 * Stand-in for Compose's clickable interaction data: the presses held per key, the pointer press
 * in progress, and the last pointer position (packed offset).
 */
public final class PressedKeyState {
    public final LinkedHashMap pressed = new LinkedHashMap();
    public PendingKeyEvent activePress;
    public long position;
}
