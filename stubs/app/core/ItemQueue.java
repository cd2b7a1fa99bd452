package app.core;

// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow (renamed) as an interaction source uses it:
// replay, extra buffer and overflow policy, and emit (addSuspending) / tryEmit (remove). Nothing in
// this app collects interactions, so an emitted item is dropped the way a shared flow without
// subscribers drops it; emitting never suspends.
public final class ItemQueue {
    public final int replay;
    public final int extraBufferCapacity;
    public final int onBufferOverflow;

    public ItemQueue(int replay, int extraBufferCapacity, int onBufferOverflow) {
        this.replay = replay;
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public Object addSuspending(SinkItem item, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    public boolean remove(SinkItem item) {
        return true;
    }
}
