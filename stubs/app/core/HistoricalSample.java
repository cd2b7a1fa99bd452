package app.core;

/** Stand-in for Compose's HistoricalChange: an earlier sample of a pointer within one event. */
public final class HistoricalSample {
    public final long uptimeMillis;
    public final long position;
    public final long originalEventPosition;

    public HistoricalSample(long uptimeMillis, long position, long originalEventPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.originalEventPosition = originalEventPosition;
    }
}
