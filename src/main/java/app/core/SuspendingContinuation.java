/*
 * Continuation frame for Owner.process. On resume it stores the result, flags the state label and
 * calls process again with itself, so process continues from the saved state.
 */
package app.core;

public final class SuspendingContinuation extends ContinuationImpl {
    public final Owner owner;
    public Owner owner2;
    public int stateLabel;
    public Object data;
    public Object result;

    public SuspendingContinuation(Owner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this call as a resumption rather than a fresh call and keeps
        // the label's lower bits intact.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
