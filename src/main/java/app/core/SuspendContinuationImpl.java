/*
 * Continuation that reruns SuspendingOwner.suspendCall once a result comes in. It stores the
 * result and marks stateBits before calling back into the owner, which receives this object as its
 * continuation.
 */
package app.core;

/**
 * Continuation for the suspend call {@link SuspendingOwner#suspendCall}.
 */
public final class SuspendContinuationImpl extends ContinuationBase {

    public final SuspendingOwner owner;
    public int stateBits;
    public long savedLong;

    public SuspendingOwner savedOwner;
    public Object result;

    public SuspendContinuationImpl(SuspendingOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so every lower bit of stateBits keeps
        // its value.
        stateBits = stateBits | Integer.MIN_VALUE;
        // Always passes 0L for both long arguments; savedLong and savedOwner are not read here.
        return owner.suspendCall(0L, 0L, this);
    }
}
