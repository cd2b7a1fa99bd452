/*
 * Compares by identity, unlike Compose's, which defines equals.
 */
package app.core;

/** Stand-in for Compose's SetSelectionCommand. */
public final class SelectionOp implements TextEditOp {
    public final int start;
    public final int end;

    public SelectionOp(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
