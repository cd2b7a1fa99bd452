/*
 * Passes an insets listener straight to the platform view.
 */
package app.core;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener. */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {
    }

    public static void setOnApplyInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
