package app.core;

// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow (renamed) as an interaction source uses it:
// emit (addSuspending) and tryEmit (remove). Nothing in this app collects interactions, so an
// emitted item is dropped the way a shared flow without subscribers drops it; emitting never suspends.
public final class ItemQueue {
    public ItemQueue(int replay, int extraBufferCapacity, int onBufferOverflow) {
    }

    public Object addSuspending(SinkItem item, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    public boolean remove(SinkItem item) {
        return true;
    }
}
