package app.core;

import android.view.KeyEvent;

/** Stand-in for Compose's KeyEvent value class: wraps the platform key event passed to key predicates. */
public final class KeyEventArg {
    public final KeyEvent nativeKeyEvent;

    public KeyEventArg(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
