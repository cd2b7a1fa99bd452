package app.core;

/** Stand-in for the range an IndexCursor cuts from its value (start and end, end exclusive). */
public final class Slice {
    public final int start;
    public final int end;

    public Slice(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
