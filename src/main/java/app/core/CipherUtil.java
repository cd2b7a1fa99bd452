/*
 * Keeps one AES key inside the Android key store and uses it for AES-GCM: getKey returns that key,
 * making it on the first call, and encrypt and decrypt turn a string into a Base64 token and back.
 * Callers fetch the key first and pass it to either method, and a token can be read only with the
 * same key.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts stored licence values with an AES-GCM key held in the Android key store; the output is
 * Base64 of IV + ciphertext. Any failure throws, and LicenseManager falls back or stores nothing.
 */
public final class CipherUtil {

    private static final String STORE = "AndroidKeyStore";

    private CipherUtil() {
    }

    /** The app's key-store key under its hidden alias, created on first use. */
    public static SecretKey getKey() throws Exception {
        String alias = StringDecoder.decode("");
        KeyStore store = KeyStore.getInstance(STORE);
        // The Android key store must be loaded, with no stream, before its aliases can be queried.
        store.load(null);
        if (store.containsAlias(alias)) {
            return (SecretKey) store.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", STORE);
        generator.init(new android.security.keystore.KeyGenParameterSpec.Builder(alias,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static String encrypt(SecretKey key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is given, so the cipher picks a fresh random one on each call; decrypt expects it
        // to be 12 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] ct = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + ct.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(ct, 0, out, iv.length, ct.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(SecretKey key, String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are read as the IV, with a 128-bit authentication tag.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
        // doFinal checks the tag, so an altered token or a different key throws instead of
        // returning text.
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }
}
