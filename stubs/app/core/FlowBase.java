package app.core;

// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlowOperator (renamed): a channel flow over an
// upstream flow (scope), collected through flowCollect.
public abstract class FlowBase extends FlowSlot {
    public final SourceFlow scope;

    public FlowBase(int capacity, FlowContext context, int onBufferOverflow, SourceFlow scope) {
        this.scope = scope;
    }

    public abstract SourceFlow source();

    public abstract Object flowCollect(ValueCollector collector, Continuation continuation);
}
