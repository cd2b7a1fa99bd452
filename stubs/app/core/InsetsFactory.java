package app.core;

import android.graphics.Insets;

/** Stand-in for the platform Insets factory (API 29+). */
public final class InsetsFactory {
    private InsetsFactory() {
    }

    public static Insets create(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
