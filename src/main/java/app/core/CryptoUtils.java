/*
 * Byte helpers for key material: a counter-driven digest stream XORed over input, a two-stage MAC
 * expansion to 64 bytes, hex parsing, and a random exponent with its modular power for
 * SecureTokenReader. Both derivation methods zero their intermediate buffers with wipe, and on
 * failure they also wipe the output before rethrowing.
 */
package app.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    public static final BigInteger PRIME;
    public static final BigInteger TWO;
    public static final byte[] ENCODED_BYTES;

    static {
        PRIME = new BigInteger("", 16);
        BigInteger two = BigInteger.valueOf((long) 2);
        TWO = two;
        ENCODED_BYTES = StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Hashes a 52-byte block once per 32 input bytes and XORs the first 32 hash bytes into the
     * output. The block holds the first 32 key bytes, the first 16 salt bytes and a big-endian
     * counter, and the digest must yield at least 32 bytes. Example: a 70-byte input uses counters
     * 0, 1 and 2, and the last block covers only 6 bytes.
     */
    public static byte[] deriveKey(byte[] inputKeyMaterial, byte[] salt, byte[] input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
        byte[] output = new byte[input.length];
        byte[] tmp = new byte[52];
        byte[] hash = null;
        try {
            System.arraycopy(inputKeyMaterial, 0, tmp, 0, 32);
            System.arraycopy(salt, 0, tmp, 32, 16);

            for (int offset = 0, counter = 0; offset < input.length; counter++) {
                // 1. Append block index (big-endian 4 bytes)
                tmp[48] = (byte) (counter >>> 24);
                tmp[48 + 1] = (byte) (counter >>> 16);
                tmp[48 + 2] = (byte) (counter >>> 8);
                tmp[48 + 3] = (byte) counter;

                // 2. Hash (Key || Salt || Counter)
                hash = digest.digest(tmp);

                // 3. XOR hash into output
                int bytesToProcess = Math.min(32, input.length - offset);
                for (int j = 0; j < bytesToProcess; j++) {
                    output[offset + j] = (byte) (input[offset + j] ^ hash[j]);
                }

                wipe(hash);
                offset += 32;
            }

            wipe(tmp);
            return output;
        } catch (Throwable e) {
            wipe(tmp);
            wipe(hash);
            wipe(output);
            throw e;
        }
    }

    /**
     * Subtracting 'W' or '7' maps 'a' or 'A' to 10, and ':' and 'g' are the characters just past
     * '9' and 'f'. Anything else gives -1. Example: 'c' gives 99 - 87 = 12.
     */
    public static int hexValue(char digit) {
        if ('0' <= digit && digit < ':')
            return digit - '0';
        else if ('a' <= digit && digit < 'g')
            return digit - 'W';
        else
            return ('A' <= digit && digit < 'G') ? digit - '7' : -1;
    }

    /**
     * Null, odd-length or non-hex input throws IllegalArgumentException. Pairs are read high
     * nibble first, so "1f" gives 1 << 4 | 15 = 31.
     */
    public static final byte[] hexToBytes(String hex) {
        if (hex != null && (hex.length() & 1) == 0) {
            int size = hex.length() / 2;
            byte[] output = new byte[size];

            for (int index = 0; index < size; ++index) {
                int high = hexValue(hex.charAt(index * 2));
                int low = hexValue(hex.charAt(index * 2 + 1));
                if (high < 0 || low < 0) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                output[index] = (byte) (high << 4 | low);
            }
            return output;
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * MACs seed under key to get an intermediate key, then builds each block as a MAC under that
     * key of the previous block, info and a one-byte counter from 1, until 64 bytes are filled.
     * Example: a 32-byte MAC runs counters 1 and 2. The mac argument is re-initialised here,
     * replacing any key it held.
     */
    public static byte[] hmacDerive(Mac mac, byte[] seed, byte[] key, byte[] info) throws InvalidKeyException {
        byte[] previousHash = new byte[0]; // start empty
        byte[] output = new byte[64]; // total output
        byte[] prk = null;
        byte[] currentHash = null;
        try {
            mac.init(new SecretKeySpec(key, StringDecoder.decode("")));
            prk = mac.doFinal(seed);

            int offset = 0;
            int counter = 1;

            while (offset < output.length) {
                mac.init(new SecretKeySpec(prk, StringDecoder.decode("")));
                mac.update(previousHash);
                mac.update(info);
                mac.update((byte) counter);

                currentHash = mac.doFinal();
                // The previous block is already in output, so zeroing it here loses nothing.
                wipe(previousHash);

                int bytesToCopy = Math.min(currentHash.length, output.length - offset);
                System.arraycopy(currentHash, 0, output, offset, bytesToCopy);

                offset += bytesToCopy;
                counter++;
                previousHash = currentHash;
                currentHash = null;
            }
            wipe(prk);
            wipe(previousHash);
            return output;
        } catch (Throwable e) {
            wipe(prk);
            wipe(previousHash);
            wipe(currentHash);
            wipe(output);
            throw e;
        }
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /**
     * Returns null for an empty email or userID, or for any failure inside the try. m is a
     * 2048-bit random value reduced modulo PRIME - 3, plus 2, so 2 <= m <= PRIME - 2. The hex of
     * 2^m mod PRIME, m, the epoch milliseconds and both strings go to SecureTokenReader.
     */
    public static SecureTokenReader createSrpCredentials(String email, String userID) {
        if (!email.isEmpty() && !userID.isEmpty()) {
            try {
                SecureRandom random = new SecureRandom();
                BigInteger randomValue = new BigInteger(2048, random);
                BigInteger reduced = randomValue.mod(PRIME.subtract(BigInteger.valueOf((long) 3)));
                BigInteger generator = TWO;
                BigInteger m = reduced.add(generator);
                String v = generator.modPow(m, PRIME).toString(16);
                long timestamp = System.currentTimeMillis();
                return new SecureTokenReader(v, m, timestamp, email, userID);
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
