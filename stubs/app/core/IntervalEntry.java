package app.core;

// Stand-in for Compose foundation's IntervalList.Interval: start index, item count, content.
public final class IntervalEntry {
    public final int start;
    public final int size;
    public final ListInterval value;

    public IntervalEntry(int start, int size, ListInterval value) {
        this.start = start;
        this.size = size;
        this.value = value;
    }
}
