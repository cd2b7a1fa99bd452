/*
 * Vetoes handing rules to the relay once the integrity check has found the app tampered with.
 */
package com.syrotia.app;

public final class RuleGuard {
    private RuleGuard() {
    }

    public static boolean isBlocked() {
        return IntegrityGuard.compromised;
    }
}
