/*
 * Suspension frame that keeps the saved locals of awaitResult between resumptions.
 */
package app.core;

public final class ContinuationState extends ContinuationFrame {
    public int label;
    public StateSlot stateHolder;
    public ParentNode parent;
    public CollectorNode collector;
    public Object result;
    public Function1Type callback;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and leaves its lower bits intact, then hands this frame back
        // to awaitResult with the stored result.
        this.label |= Integer.MIN_VALUE;
        return ComposeRuntime.awaitResult(null, null, 0L, null, this);
    }
}
