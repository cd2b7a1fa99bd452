package app.core;

import android.view.KeyEvent;

/** Stand-in for Compose's text-field KeyMapping: maps a hardware key event to an edit command, or null. */
public interface KeyHandler {
    KeyCommand handleKeyEvent(KeyEvent event);
}
