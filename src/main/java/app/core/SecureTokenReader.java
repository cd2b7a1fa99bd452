package app.core;

import java.math.BigInteger;

/** SRP credentials made by CryptoUtils: the verifier (hex), the private value and who they are for. */
public final class SecureTokenReader {

    public final String verifierHex;
    public final BigInteger secret;
    public final long timestamp;
    public final String email;
    public final String userId;

    public SecureTokenReader(String verifierHex, BigInteger secret, long timestamp, String email, String userId) {
        this.verifierHex = verifierHex;
        this.secret = secret;
        this.timestamp = timestamp;
        this.email = email;
        this.userId = userId;
    }
}
