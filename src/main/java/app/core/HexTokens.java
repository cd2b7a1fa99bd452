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
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = (char) TABLE[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = (char) TABLE[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
