/*
 * Holds the results of one integrity check as immutable fields; isCompromised gives the yes/no
 * verdict and describe gives a compact code string for it.
 */
package app.core;

/** The integrity detectors' findings; any one of them marks the environment compromised. */
public final class EnvironmentReport {

    public final boolean debuggerPresent;
    public final boolean fieldPositive;
    public final boolean suspicious;
    public final boolean signatureBad;
    public final boolean nativeHit;
    public final int verifyResultCode;
    public final boolean nativeTampered;
    public final int nativeFlags;

    public EnvironmentReport(boolean debuggerPresent, boolean fieldPositive, boolean suspicious,
                             boolean signatureBad, boolean nativeHit, int verifyResultCode,
                             boolean nativeTampered, int nativeFlags) {
        this.debuggerPresent = debuggerPresent;
        this.fieldPositive = fieldPositive;
        this.suspicious = suspicious;
        this.signatureBad = signatureBad;
        this.nativeHit = nativeHit;
        this.verifyResultCode = verifyResultCode;
        this.nativeTampered = nativeTampered;
        this.nativeFlags = nativeFlags;
    }

    /**
     * The two int fields play no part here; they only add detail in describe.
     */
    public boolean isCompromised() {
        return debuggerPresent || fieldPositive || suspicious || signatureBad || nativeHit || nativeTampered;
    }

    /** A short code per detector that fired, e.g. "S13 N0/1". */
    public String describe() {
        // Each fired detector adds its code and a space, and trim drops the last space:
        // debuggerPresent with nativeHit and nativeFlags 2 gives "D N2/0", and nothing fired gives
        // an empty string.
        StringBuilder sb = new StringBuilder();
        if (debuggerPresent) sb.append("D ");
        if (fieldPositive) sb.append("T ");
        if (suspicious) sb.append("H ");
        if (signatureBad) sb.append('S').append(verifyResultCode).append(' ');
        // The flags show whenever either native finding is set; the suffix is /1 when
        // nativeTampered is set, else /0.
        if (nativeHit || nativeTampered) sb.append('N').append(nativeFlags).append(nativeTampered ? "/1" : "/0");
        return sb.toString().trim();
    }
}
