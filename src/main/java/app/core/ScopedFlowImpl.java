/*
 * A flow wrapper that collects directly from its source flow and can recreate itself with a new
 * context, capacity and overflow mode over the same source.
 */
package app.core;

public final class ScopedFlowImpl extends FlowBase {
    @Override
    public final SourceFlow source() {
        return this.scope;
    }

    @Override
    public final Object flowCollect(ValueCollector collector, Continuation continuation) {
        Object collect = this.scope.collect(collector, continuation);
        // A suspended collect returns the suspension marker unchanged, and any other outcome
        // becomes the unit value.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }

    @Override
    public final FlowSlot create(FlowContext context, int capacity, int onBufferOverflow) {
        // The copy keeps this.scope, so it still reads from the same source.
        return new ScopedFlowImpl(capacity, context, onBufferOverflow, this.scope);
    }

    public ScopedFlowImpl(int capacity, FlowContext context, int onBufferOverflow, SourceFlow scope) {
        super(capacity, context, onBufferOverflow, scope);
    }
}
