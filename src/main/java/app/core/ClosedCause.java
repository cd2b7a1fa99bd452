/*
 * Closed result state wrapping a possibly null Throwable cause; two instances are equal when
 * Checks.areEqual accepts their causes, and a null cause hashes to 0.
 */
package app.core;

public final class ClosedCause extends ResultState {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        this.cause = th;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ClosedCause) {
            Throwable th = ((ClosedCause) obj).cause;
            return Checks.areEqual(this.cause, th);
        }
        return false;
    }

    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
