package app.core;

import android.view.KeyEvent;

/** Stand-in for Compose's KeyInputModifierNode: sees hardware key events before and after focus handling. */
public interface KeyInputHandler {
    boolean onPreKeyEvent(KeyEvent keyEvent);

    boolean onKeyEvent(KeyEvent keyEvent);
}
