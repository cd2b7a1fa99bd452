package app.core;

/** Stand-in for the renamed Compose Interaction: an item sent through a SuspendingQueue. */
// minimal; owner: kotlin
public interface SinkItem {
}
