package app.core;

// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow (renamed): a flow that runs in a context
// with a buffer; create makes a copy fused with another context and buffer.
public abstract class FlowSlot {
    public abstract FlowSlot create(FlowContext context, int capacity, int onBufferOverflow);
}
