package app.core;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The app's XOR-encoded key material and random hex tokens. The encoded constants are empty in
 * this commit; xorWithKey hands back a fresh copy, because callers wipe what they get.
 */
public final class HexTokens {

    /** Encoded licence host key. */
    public static final byte[] ENCODED_D = {};
    /** Encoded local storage key. */
    public static final byte[] ENCODED_B = {};
    /** The lower-case hex digits the tokens are written with. */
    public static final byte[] TABLE = "0123456789abcdef".getBytes();

    private static final SecureRandom RANDOM = new SecureRandom();

    private HexTokens() {
    }

    public static byte[] xorWithKey(byte[] encoded) {
        return Arrays.copyOf(encoded, encoded.length);
    }

    /** 32 hex digits from 16 random bytes (a request nonce). */
    public static String generateRandomHex() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return hex(bytes);
    }

    /** The bytes in lower-case hex. */
    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append((char) TABLE[(b >> 4) & 0xF]).append((char) TABLE[b & 0xF]);
        return sb.toString();
    }
}
