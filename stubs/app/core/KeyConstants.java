package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyKt;

/**
 * Stand-in for Compose's MappedKeys: the keys the text-field key table compares against, each a
 * packed key value as `KeyKt.Key(int)` makes it. As in the
 * library's table, Ctrl+H deletes back (DELETE_WORD_GATE), Ctrl+\ deselects (ESCAPE), and the
 * dedicated Paste, Cut and Copy keys are INSERT_GATE, SHIFT_DELETE and CTRL_INSERT.
 */
public final class KeyConstants {
    public static final long LEFT = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long PAGE_UP = key(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = key(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long LINE_START = key(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long LINE_END = key(KeyEvent.KEYCODE_MOVE_END);
    public static final long ENTER = key(KeyEvent.KEYCODE_ENTER);
    public static final long BACKSPACE = key(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = key(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long TAB = key(KeyEvent.KEYCODE_TAB);
    public static final long DELETE_WORD_GATE = key(KeyEvent.KEYCODE_H);
    public static final long ESCAPE = key(KeyEvent.KEYCODE_BACKSLASH);
    public static final long INSERT_GATE = key(KeyEvent.KEYCODE_PASTE);
    public static final long SHIFT_DELETE = key(KeyEvent.KEYCODE_CUT);
    public static final long CTRL_INSERT = key(KeyEvent.KEYCODE_COPY);
    public static final long COPY_C = key(KeyEvent.KEYCODE_C);
    public static final long COPY_INSERT = key(KeyEvent.KEYCODE_INSERT);
    public static final long PASTE_V = key(KeyEvent.KEYCODE_V);
    public static final long CUT_X = key(KeyEvent.KEYCODE_X);
    public static final long SELECT_ALL_A = key(KeyEvent.KEYCODE_A);
    public static final long REDO_Y = key(KeyEvent.KEYCODE_Y);
    public static final long UNDO_Z = key(KeyEvent.KEYCODE_Z);

    private KeyConstants() {
    }

    private static long key(int keyCode) {
        return KeyKt.Key(keyCode);
    }
}
