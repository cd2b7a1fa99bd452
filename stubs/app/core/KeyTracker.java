package app.core;

import android.view.KeyEvent;

/** Stand-in for Compose's clickable key helpers: which keys click (centre, enter, space). */
public final class KeyTracker {
    /** The stable-class marker the compiler leaves on the helper; read and ignored. */
    public static int keyFlags;

    private KeyTracker() {
    }

    public static boolean isClickKey(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_SPACE:
                return true;
            default:
                return false;
        }
    }
}
