package app.core;

/** What the native anti-tamper audit reported: its flag bits and whether the answer was forged. */
public final class NativeAuditResult {

    public final int flags;
    public final boolean tampered;

    public NativeAuditResult(int flags, boolean tampered) {
        this.flags = flags;
        this.tampered = tampered;
    }
}
