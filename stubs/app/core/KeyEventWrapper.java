package app.core;

import android.view.KeyEvent;

/** Stand-in for Compose's KeyEvent value class as key callbacks receive it: the platform event. */
public final class KeyEventWrapper {
    public final KeyEvent nativeEvent;

    public KeyEventWrapper(KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
