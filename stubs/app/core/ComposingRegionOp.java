package app.core;

/** Stand-in for Compose's SetComposingRegionCommand. */
public final class ComposingRegionOp implements TextEditOp {
    /**
     * No equals here, unlike Compose, which compares start and end.
     */
    public final int start;
    public final int end;

    public ComposingRegionOp(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
