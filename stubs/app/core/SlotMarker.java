package app.core;

// Stand-in for kotlinx.coroutines.internal.LockFreeTaskQueueCore.Placeholder (renamed): a slot copied
// to a grown queue before its writer filled it.
public final class SlotMarker {
    public final int index;

    public SlotMarker(int index) {
        this.index = index;
    }
}
