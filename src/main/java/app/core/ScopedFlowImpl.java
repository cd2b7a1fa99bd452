package app.core;

public final class ScopedFlowImpl extends FlowBase {
    @Override
    public final SourceFlow source() {
        return this.scope;
    }

    @Override
    public final Object flowCollect(ValueCollector collector, Continuation continuation) {
        Object collect = this.scope.collect(collector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }

    @Override
    public final FlowSlot create(FlowContext flowContext, int i, int i2) {
        return new ScopedFlowImpl(i, flowContext, i2, this.scope);
    }

    public ScopedFlowImpl(int i, FlowContext flowContext, int i2, SourceFlow sourceFlow) {
        super(i, flowContext, i2, sourceFlow);
    }
}
