package app.core;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Request signatures: HMAC-SHA256 under the app's local key, and the id of that key. */
public final class HashUtil {

    private HashUtil() {
    }

    /** Hex HMAC-SHA256 of the text, or "" when it cannot be computed. */
    public static String hash(String text) {
        byte[] key = LicenseManager.deriveKeyBytes();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return HexTokens.hex(mac.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        } finally {
            LicenseManager.wipe(key);
        }
    }

    /** The first 8 bytes of the key's SHA-256, in hex. */
    public static String keyId() {
        byte[] key = LicenseManager.deriveKeyBytes();
        try {
            return HexTokens.hex(MessageDigest.getInstance("SHA-256").digest(key)).substring(0, 16);
        } catch (Exception e) {
            return "";
        } finally {
            LicenseManager.wipe(key);
        }
    }
}
