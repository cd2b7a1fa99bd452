/*
 * Suspend lambda that sets a MutableState to true when run; invoke creates a copy bound to the
 * caller's continuation, runs its body immediately with the unit value and returns unit.
 */
package app.core;

public final class SetTrueContinuation extends SuspendLambda implements Function2Type {
    public final MutableState authState;

    public SetTrueContinuation(MutableState authState, Continuation continuation) {
        super(2, continuation);
        this.authState = authState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetTrueContinuation lambda = (SetTrueContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetTrueContinuation(this.authState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the state is touched, so the value becomes true only
        // on a successful resume.
        Checks.throwOnFailure(result);
        this.authState.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
