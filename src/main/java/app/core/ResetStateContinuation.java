/*
 * Suspend lambda that marks a ResetState as finished and then completes its signal. invoke builds
 * a fresh copy bound to the given continuation and runs its body at once with the unit value,
 * returning unit.
 */
package app.core;

public final class ResetStateContinuation extends SuspendLambda implements Function2Type {
    public final ResetState state;

    public ResetStateContinuation(ResetState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetStateContinuation lambda = (ResetStateContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetStateContinuation(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        ResetState state = this.state;
        // The flag is set before the signal completes, so anything woken by the signal already
        // sees finished as true.
        state.finished = true;
        state.signal.complete(null);
        return UnitValue.INSTANCE;
    }
}
