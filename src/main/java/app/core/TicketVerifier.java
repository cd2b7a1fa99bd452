/*
 * Both public checks share one path and differ only in signature algorithm: split the ticket at
 * its last dot, URL-Base64-decode both halves, verify the signature with the pinned key, then
 * search the payload text for the device hash and key, with every failure returning false.
 */
package app.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Verifies the licence server's signed tickets. A ticket is "payload.signature" (Base64 URL);
 * the payload must name the device hash and the card key, and the signature must check out
 * against the pinned server key.
 */
public final class TicketVerifier {

    public static final Object lock = new Object();
    public static Context appContext;
    public static boolean clockRestored;

    private TicketVerifier() {
    }

    public static boolean verifyTicketV2(String ticket, String deviceHash, String key) {
        return verify(ticket, deviceHash, key, "SHA256withRSA");
    }

    public static boolean verifyTicketV1(String ticket, String deviceHash, String key) {
        return verify(ticket, deviceHash, key, "SHA1withRSA");
    }

    private static boolean verify(String ticket, String deviceHash, String key, String algorithm) {
        if (ticket == null || deviceHash == null || key == null || key.isEmpty()) return false;
        int dot = ticket.lastIndexOf('.');
        // No dot, or a dot at index 0 (empty payload), rejects; for "abc.def" the payload is "abc"
        // and the signature "def".
        if (dot <= 0) return false;
        try {
            byte[] payload = Base64.getUrlDecoder().decode(ticket.substring(0, dot));
            byte[] signature = Base64.getUrlDecoder().decode(ticket.substring(dot + 1));
            // The pinned key is standard (not URL) Base64 of an X.509 public key.
            byte[] pinned = Base64.getDecoder().decode(StringCipher.decode(""));
            PublicKey serverKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pinned));
            Signature sig = Signature.getInstance(algorithm);
            sig.initVerify(serverKey);
            sig.update(payload);
            if (!sig.verify(signature)) return false;
            String text = new String(payload, StandardCharsets.UTF_8);
            // Plain substring checks on the decoded text; both values must appear somewhere in it.
            return text.contains(deviceHash) && text.contains(key);
        } catch (Throwable t) {
            // Bad Base64, a bad key or a failing signature setup all land here as false.
            return false;
        }
    }
}
