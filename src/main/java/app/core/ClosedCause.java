/*
 * Closed result state wrapping a possibly null Throwable cause; two instances are equal when
 * Checks.areEqual accepts their causes, and a null cause hashes to 0.
 */
package app.core;

public final class ClosedCause extends ResultState {
    public final Throwable cause;

    public ClosedCause(Throwable cause) {
        this.cause = cause;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ClosedCause) {
            return Checks.areEqual(this.cause, ((ClosedCause) obj).cause);
        }
        return false;
    }

    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
