/*
 * Tells a screen to close once the integrity check has found the app tampered with. It reads the
 * latched result, so no file or zip I/O runs on the UI thread.
 */
package com.syrotia.app;

public final class AppGuard {
    private AppGuard() {
    }

    public static boolean shouldClose() {
        return IntegrityGuard.compromised;
    }
}
