package androidx.compose.ui.input.key;

import android.view.KeyEvent;

/**
 * Stand-in for Compose UI's key helpers (Key_androidKt / KeyEvent_androidKt).
 */
// minimal; owner: compose-ui
public final class KeyKt {
    private KeyKt() {
    }

    /** Key(nativeKeyCode): the key code packed into the high 32 bits, as the library stores it. */
    public static long Key(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** KeyEvent.type: 1 for key up, 2 for key down, 0 otherwise. */
    public static int type(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                return 1;
            case KeyEvent.ACTION_DOWN:
                return 2;
            default:
                return 0;
        }
    }
}
