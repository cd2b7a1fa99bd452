package app.core;

// Stand-in for Compose's MutableInteractionSource interface and the drag-position receiver that
// shares its renamed name. An interaction source (SuspendingQueue) takes no drag positions.
public interface Sink {
    default void start(Object position) {
    }

    default void update(Object delta) {
    }
}
