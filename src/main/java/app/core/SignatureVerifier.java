/*
 * Holds no state: the signed file's bytes are checked with an RSA SHA-256 signature, the same
 * bytes are read as text for per-entry Base64 digests, and those digests are compared with SHA-256
 * hashes of the APK's ZIP entries, each step being a separate static call.
 */
package app.core;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Checks the APK's signature block against the pinned key, and each entry against its signed digest. */
public final class SignatureVerifier {

    private SignatureVerifier() {
    }

    public static boolean verifySignature(byte[] signedData, byte[] signatureData, PublicKey key) throws Exception {
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initVerify(key);
        sig.update(signedData);
        return sig.verify(signatureData);
    }

    /** Reads "Name: entry" / "SHA-256-Digest: base64" pairs of the signed file. */
    public static Map<String, String> parseDigests(byte[] signedData) {
        // A LinkedHashMap keeps the file's order; a repeated name overwrites its earlier digest.
        Map<String, String> digests = new LinkedHashMap<>();
        // Holds the last "Name:" until its digest line arrives, so "Name: a.dex" then
        // "SHA-256-Digest: X" gives {a.dex=X}; a digest line with no pending name is ignored.
        String name = null;
        for (String line : new String(signedData, StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.startsWith("Name: ")) {
                name = line.substring(6).trim();
            } else if (name != null && line.startsWith("SHA-256-Digest: ")) {
                digests.put(name, line.substring(16).trim());
                name = null;
            }
        }
        return digests;
    }

    public static boolean verifyDigests(File apk, Map<String, String> digests) throws Exception {
        // An empty map fails, so a file listing no digests never passes.
        if (digests.isEmpty()) return false;
        int seen = 0;
        try (ZipFile zf = new ZipFile(apk)) {
            for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String expected = digests.get(entry.getName());
                // Entries the file does not list are skipped and never hashed.
                if (expected == null) continue;
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                try (InputStream in = zf.getInputStream(entry)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
                }
                // The hash is compared as padded standard Base64, so a 32-byte digest is 44
                // characters.
                if (!expected.equals(Base64.getEncoder().encodeToString(md.digest()))) return false;
                seen++;
            }
        }
        // A listed name absent from the APK leaves seen below the map size and fails.
        return seen == digests.size();
    }
}
