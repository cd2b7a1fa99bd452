/*
 * A sink that queues items in an ItemQueue, possibly suspending the sender while the add
 * completes. unsubscribe removes an item again.
 */
package app.core;

public final class SuspendingQueue implements Sink {
    public final ItemQueue items = new ItemQueue(0, 16, 2);

    public final Object send(SinkItem sinkItem, Continuation continuation) {
        Object addSuspending = this.items.addSuspending(sinkItem, continuation);
        // Returns the suspension marker when the add suspended, otherwise the unit value.
        return addSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? addSuspending : UnitValue.INSTANCE;
    }

    public final void unsubscribe(SinkItem sinkItem) {
        this.items.remove(sinkItem);
    }
}
