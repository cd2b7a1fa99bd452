package app.core;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat insets-animation helper. */
public final class InsetsCompat {
    /** The platform level the helpers are built for. */
    public static final int VERSION = android.os.Build.VERSION.SDK_INT;

    private InsetsCompat() {
    }

    public static void setAnimationCallback(View view, InsetsListener listener) {
        view.setWindowInsetsAnimationCallback(listener);
    }
}
