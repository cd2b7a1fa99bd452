/*
 * Runs a native audit and checks its answer against a fresh random nonce. The library is loaded at
 * most once per process; a failed load is not retried. When it is unavailable, the result is
 * marked tampered only on a listed ABI. Otherwise the returned token must carry a keyed hash of
 * the nonce and the low three flag bits, so a replayed token for another nonce fails.
 */
package com.syrotia.app;

import android.os.Build;

import app.core.NativeAuditResult;

import java.security.SecureRandom;

final class NativeGuard {

    public static final SecureRandom RNG = new SecureRandom();

    public static boolean sLoaded;
    /**
     * Set on the first call whatever the load outcome, which is why a failed load is never
     * retried.
     */
    public static boolean sAttempted;

    private static native int nativeAudit(int nonce);

    public static NativeAuditResult runNativeAudit() {
        boolean loaded;
        synchronized (NativeGuard.class) {
            if (!sAttempted) {
                sAttempted = true;
                try {
                    System.loadLibrary("vpnrelay");
                    sLoaded = true;
                } catch (Throwable ignored) {
                    sLoaded = false;
                }
            }
            loaded = sLoaded;
        }

        if (!loaded) {
            // A missing library only counts as tampering on an ABI it should be available for.
            boolean abiSupported = false;
            final String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null) {
                for (String abi : abis) {
                    if ("".equalsIgnoreCase(abi)
                            || "armeabi-v7a".equalsIgnoreCase(abi)) {
                        abiSupported = true;
                        break;
                    }
                }
            }
            return new NativeAuditResult(0, abiSupported);
        }

        final int nonce = RNG.nextInt();
        try {
            // The low three bits carry the native flags; the rest must match a hash of the nonce and flags.
            final int token = nativeAudit(nonce);
            final int mask = token & 0x7;
            // For nonce 0xC39A57E1, mixed is 0. With flags 0 the only valid token is 0, and with
            // flags 1 it is 0x2F5E5359; int multiplication wraps on overflow.
            final int mixed = (nonce ^ 0xC39A57E1) * 0x9E3779B1;
            final int key = mixed ^ (mixed >>> 16) ^ (0x85EBCA6B * mask);
            final int body = (key & 0x1FFFFFFF) << 3;
            final boolean valid = token == (body | mask);
            return new NativeAuditResult(mask, !valid);
        } catch (Throwable t) {
            // A failing native call, for example an unlinked method, counts as tampered with no
            // flags.
            return new NativeAuditResult(0, true);
        }
    }
}
