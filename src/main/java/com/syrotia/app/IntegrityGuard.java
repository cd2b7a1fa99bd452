/*
 * Runs the app's integrity checks and keeps their outcome in shared static state. performCheck
 * takes an environment report from probeEnvironment: debugger flags, two text files, directory
 * entries and a native audit. It adds an APK signature result from verifyApkSignature, which is
 * reused for a minute after a success, and passes any compromised report to reportTamper.
 * reportTamper sets the compromised flag and message once and runs tamperListener, after which
 * performCheck returns true without probing again. readTextFile and readZipEntry are the
 * size-capped readers the checks share, and they return null rather than throwing.
 */
package com.syrotia.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import app.core.EnvironmentReport;
import app.core.NativeAuditResult;
import app.core.SignatureVerifier;
import app.core.StringCipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class IntegrityGuard {

    /**
     * Serializes the signature refresh in performCheck, so concurrent callers whose cache has
     * expired run verifyApkSignature once between them rather than each.
     */
    public static final Object signatureLock = new Object();

    /**
     * Guards the check-and-set of compromised together with failureMessage in reportTamper, so the
     * recorded message belongs to the call that set the flag.
     */
    public static final Object stateLock = new Object();

    /**
     * While null, performCheck skips the signature check entirely and sigBad stays false.
     */
    public static volatile Context appContext;

    /**
     * Together with lastCheckNanos this forms the signature cache; a failed check stores false
     * here, so the next performCheck verifies again instead of reusing the failure.
     */
    public static volatile boolean signatureVerified = false;

    public static volatile long lastCheckNanos = 0;

    /**
     * Nothing in this class sets it back to false, so once true every later performCheck returns
     * true immediately.
     */
    public static volatile boolean compromised = false;

    public static volatile String failureMessage = "";

    /**
     * Holds the last verifyApkSignature outcome: 0 success, 10 no source path, 13 key not built,
     * 17 or 18 an entry unreadable, 15 size or verification failure, 16 an unexpected error.
     */
    public static volatile int verifyResultCode = 0;

    public static volatile Runnable tamperListener = null;

    /**
     * Only the call that flips compromised from false to true records its message and fires the
     * listener; later reports are dropped.
     */
    public static void reportTamper(String message) {
        boolean first = false;
        synchronized (stateLock) {
            if (!compromised) {
                failureMessage = message;
                compromised = true;
                first = true;
            }
        }
        // The listener runs after stateLock is released, so it never executes while that lock is
        // held, and any exception it throws is swallowed.
        if (first) {
            // The volatile field is read once into a local so the null check and the run use the
            // same listener.
            Runnable listener = tamperListener;
            if (listener != null) {
                try {
                    listener.run();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns null on any failure, including a missing file; callers treat null as no evidence.
     */
    public static String readTextFile(final String path) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        try {
            fis = new FileInputStream(StringCipher.decode("") + path);
            isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            final StringBuilder sb = new StringBuilder(8192);
            final char[] buf = new char[4096];
            // Caps the text at 2,097,152 chars; a 3,000,000-char file returns only its first
            // 2,097,152 chars, with no error.
            final int maxChars = 2 * 1024 * 1024;
            int total = 0;
            int n;
            while ((n = isr.read(buf)) >= 0) {
                // A zero-length read adds nothing, so the loop simply reads again.
                if (n == 0) continue;
                final int remaining = maxChars - total;
                if (remaining <= 0) break;
                final int toCopy = Math.min(n, remaining);
                sb.append(buf, 0, toCopy);
                total += toCopy;
                // A partial copy means the cap was reached inside this chunk, so reading stops
                // there.
                if (toCopy < n) break;
            }
            return sb.toString();
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (isr != null) {
                try { isr.close(); } catch (IOException ignored) {}
            }
            if (fis != null) {
                try { fis.close(); } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Collects raw signals into a report whose signature fields are placeholders; performCheck
     * fills in the real signature result.
     */
    public static EnvironmentReport probeEnvironment() {
        boolean debuggerConnected = false;
        boolean waiting = false;
        try {
            // Any failure here leaves both debugger flags false rather than aborting the probe.
            debuggerConnected = Debug.isDebuggerConnected();
            waiting = Debug.waitingForDebugger();
        } catch (Throwable ignored) {
        }

        final String fieldText = readTextFile(StringCipher.decode(""));
        final String tokenText = readTextFile(StringCipher.decode(""));

        String entriesText = null;
        try {
            // If the directory cannot be listed, names is null and entriesText stays null, which
            // skips the second token scan.
            final String[] names = new File(StringCipher.decode("")).list();
            if (names != null) {
                final StringBuilder sb = new StringBuilder(names.length * 16);
                int count = 0;
                for (String n : names) {
                    // Names that fail the pattern or are longer than 10 chars are skipped and do
                    // not count toward the 1024-entry limit.
                    if (n == null || !n.matches(StringCipher.decode("")) || n.length() > 10) continue;
                    final String entryText = readTextFile(StringCipher.decode("") + n + StringCipher.decode(""));
                    if (entryText != null) {
                        sb.append(entryText.trim()).append('\n');
                    }
                    // Stops after 1024 accepted names or once 65,536 chars are collected,
                    // whichever comes first.
                    if (++count >= 1024 || sb.length() >= 64 * 1024) break;
                }
                entriesText = sb.toString();
            }
        } catch (Throwable ignored) {
        }

        // Looks for the first line with the prefix and checks whether its numeric value is positive.
        boolean fieldPositive = false;
        if (fieldText != null && !fieldText.isEmpty()) {
            for (String line : fieldText.split(StringCipher.decode(""))) {
                if (line.startsWith(StringCipher.decode(""))) {
                    final String value = line.substring(StringCipher.decode("").length()).trim();
                    if (!value.isEmpty()) {
                        try {
                            fieldPositive = Long.parseLong(value) > 0;
                        } catch (NumberFormatException ignored) {
                            fieldPositive = false;
                        }
                    }
                    // The loop ends at the first prefixed line even when its value is empty, so
                    // later matching lines are ignored; a value of 5 gives true, while 0, -1 or
                    // text give false.
                    break;
                }
            }
        }

        boolean suspicious = false;
        if (tokenText != null && !tokenText.isEmpty()) {
            // Lowercasing with Locale.ROOT means only tokens written in lowercase can ever match.
            final String lc = tokenText.toLowerCase(Locale.ROOT);
            final String[] nameParts = lc.split(StringCipher.decode(""));
            scan:
            for (String part : nameParts) {
                for (String token : suspiciousTokens) {
                    if (part.contains(token)) {
                        suspicious = true;
                        break scan;
                    }
                }
            }
        }
        // The entry scan runs only when the token file gave no hit, since one hit already decides
        // the result.
        if (!suspicious && entriesText != null && !entriesText.isEmpty()) {
            final String lowered = entriesText.toLowerCase(Locale.ROOT);
            final String[] entries = lowered.split(StringCipher.decode(""));
            scan:
            for (String entry : entries) {
                final String t = entry.trim();
                for (String token : suspiciousEntryTokens) {
                    if (t.contains(token)) {
                        suspicious = true;
                        break scan;
                    }
                }
            }
        }

        final boolean debuggerPresent = debuggerConnected || waiting;

        final NativeAuditResult nativeAudit = NativeGuard.runNativeAudit();
        // Any of the three low flag bits counts as a hit even when the audit itself reports no
        // tampering.
        final boolean nativeHit = nativeAudit.tampered || (nativeAudit.flags & 0x7) != 0;

        // sigBad is passed as false and the result code as 0 here; performCheck rebuilds the
        // report with the real values.
        return new EnvironmentReport(
                debuggerPresent,
                fieldPositive,
                suspicious,
                false,
                nativeHit,
                0,
                nativeAudit.tampered,
                nativeAudit.flags);
    }

    /**
     * Every return path overwrites verifyResultCode, so the initial 19 is only visible to other
     * threads while a check is running.
     */
    public static boolean verifyApkSignature(final Context ctx) {
        verifyResultCode = 19;
        try {
            final ApplicationInfo ai = ctx.getApplicationInfo();
            if (ai == null || ai.sourceDir == null) {
                verifyResultCode = 10;
                return false;
            }

            byte[] keyBytes = null;
            PublicKey apkKey = null;
            try {
                keyBytes = Base64.getDecoder().decode(StringCipher.decode(""));
                final X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                apkKey = KeyFactory.getInstance("RSA").generatePublic(spec);
            } catch (Throwable ignored) {
            } finally {
                // The decoded key bytes are zeroed whether or not building the key succeeded.
                if (keyBytes != null) Arrays.fill(keyBytes, (byte) 0);
            }
            if (apkKey == null) {
                verifyResultCode = 13;
                return false;
            }

            final File apk = new File(ai.sourceDir);

            final byte[] signedData = readZipEntry(apk, StringCipher.decode(""), 2 * 1024 * 1024);
            if (signedData == null) {
                verifyResultCode = 17;
                return false;
            }
            final byte[] signatureData = readZipEntry(apk, StringCipher.decode(""), 8 * 1024);
            if (signatureData == null) {
                verifyResultCode = 18;
                return false;
            }

            // readZipEntry can return an empty array, so zero-length entries are rejected here
            // along with oversized ones.
            if (signedData.length == 0 || signedData.length > 2 * 1024 * 1024 ||
                    signatureData.length == 0 || signatureData.length > 8 * 1024) {
                verifyResultCode = 15;
                return false;
            }

            try {
                // The signature over the signed data is checked first, so the digest list parsed
                // from it is only compared against the APK after that signature passes.
                if (!SignatureVerifier.verifySignature(signedData, signatureData, apkKey)) {
                    verifyResultCode = 15;
                    return false;
                }

                if (!SignatureVerifier.verifyDigests(apk, SignatureVerifier.parseDigests(signedData))) {
                    verifyResultCode = 15;
                    return false;
                }
            } catch (Throwable ignored) {
                verifyResultCode = 15;
                return false;
            }

            verifyResultCode = 0;
            return true;
        } catch (Throwable ignored) {
            // Failures not caught by an inner step, such as getApplicationInfo throwing, end up as
            // code 16.
            verifyResultCode = 16;
            return false;
        }
    }

    /**
     * Returns true if the app is, or already was, marked compromised.
     */
    public static boolean performCheck() {
        // The compromised state is final, so a marked app skips every probe on later calls.
        if (compromised) return true;

        final EnvironmentReport probe = probeEnvironment();

        boolean sigBad = false;
        final Context ctx = appContext;
        if (ctx != null) {
            // A successful signature check is reused for 60 seconds.
            boolean needsVerify = false;
            // This first test runs without the lock so the common case of a fresh cache costs no
            // synchronization.
            if (!signatureVerified) {
                needsVerify = true;
            } else {
                final long elapsed = System.nanoTime() - lastCheckNanos;
                // A negative elapsed time is treated as expired, as is 60,000,000,000 ns or more.
                if (elapsed < 0 || elapsed >= 60000000000L) {
                    needsVerify = true;
                }
            }
            if (needsVerify) {
                synchronized (signatureLock) {
                    // The test is repeated under the lock because another thread may have
                    // refreshed the cache while this one waited.
                    boolean ok = signatureVerified;
                    if (ok) {
                        final long elapsed = System.nanoTime() - lastCheckNanos;
                        if (elapsed < 0 || elapsed >= 60000000000L)
                            ok = false;
                    }
                    if (!ok) {
                        ok = verifyApkSignature(ctx);
                        signatureVerified = ok;
                        lastCheckNanos = System.nanoTime();
                    }
                    if (!ok) sigBad = true;
                }
            }
        }

        // verifyResultCode is the latest value from any thread; when appContext is null it is
        // whatever an earlier check left.
        final EnvironmentReport full = new EnvironmentReport(
                probe.debuggerPresent, probe.fieldPositive, probe.suspicious, sigBad,
                probe.nativeHit, verifyResultCode, probe.nativeTampered, probe.nativeFlags);
        if (full.isCompromised()) {
            reportTamper(full.describe());
        }
        // The shared flag is returned, so the result can be true through another thread's report
        // even when this report was clean.
        return compromised;
    }

    public static String getFailureMessage() {
        // The decoded prefix is always returned; the stored message is appended only once
        // compromised is set.
        return StringCipher.decode("") + ""
                + (compromised ? failureMessage : "");
    }

    /**
     * Returns the whole entry, or null if the name or limit is invalid, the entry is missing,
     * duplicated or a directory, or the entry is larger than maxBytes.
     */
    public static byte[] readZipEntry(final File apk, final String name, final int maxBytes) {
        if (name.isEmpty() || maxBytes <= 0) return null;
        try (final ZipFile zf = new ZipFile(apk)) {
            ZipEntry found = null;

            // An entry name that occurs more than once is rejected.
            for (final Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements(); ) {
                final ZipEntry e = entries.nextElement();
                if (!name.equals(e.getName())) continue;
                if (found != null) {
                    return null;
                }
                found = e;
            }
            // A directory entry has no content to verify, so it is treated like a missing one.
            if (found == null || found.isDirectory()) return null;
            // getSize can be -1 when the size is unknown; that passes here and the read loop
            // enforces the limit instead.
            final long size = found.getSize();
            if (size > maxBytes) return null;
            try (final InputStream is = zf.getInputStream(found)) {
                final ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(maxBytes, 8192));
                final byte[] buf = new byte[4096];
                int total = 0;
                int n;
                while ((n = is.read(buf)) >= 0) {
                    if (n == 0) continue;
                    total += n;
                    // With maxBytes 8192, an entry of 9000 bytes returns null as soon as the
                    // running total passes 8192, even though its declared size might have passed
                    // the earlier check.
                    if (total > maxBytes) return null;
                    bos.write(buf, 0, n);
                }
                return bos.toByteArray();
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * These are matched as substrings of lowercased text, so each one only matches if it is itself
     * lowercase.
     */
    public static final String[] suspiciousTokens = {
        StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
        StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
        StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
        StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
        StringCipher.decode("")
    };
    public static final String[] suspiciousEntryTokens = {
        StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode("")
    };
}
