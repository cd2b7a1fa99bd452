package app.core;

import android.view.Window;

/** Window hardening for the sign-in screen on API 31+: other apps' overlays are hidden over it. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void apply(Window window) {
        window.setHideOverlayWindows(true);
    }
}
