package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the renamed kotlinx.coroutines SafeCollector: passes emitted values on to the
 * wrapped collector and refuses emissions once released (the collecting context is not checked).
 */
public final class CheckedCollector implements FlowSink {
    public FlowSink collector;

    public CheckedCollector(FlowSink collector, CoroutineContext collectContext) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        FlowSink target = this.collector;
        if (target == null) {
            throw new IllegalStateException("Flow collector was released: emission after the collecting block ended");
        }
        return target.emit(value, continuation);
    }

    /** Ends the collection: later emissions fail instead of reaching the collector. */
    public void release() {
        this.collector = null;
    }
}
