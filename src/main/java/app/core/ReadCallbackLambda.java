/*
 * One-argument function that narrows its Number argument to a long, for example Integer 5 to 5L.
 * It then reads the PressState held in the shared ValueRef at call time and passes it to
 * ComposeRuntime.handleRelease with the stored position and callbacks.
 */
package app.core;

public final class ReadCallbackLambda extends ComposeLambdaBase implements Function1Type {
    public final PressCallback onTap;
    public final CancelCallback onCancel;
    public final float pressPosition;
    public final Function1Type tryAwaitRelease;
    public final ValueRef pressStateRef;

    public ReadCallbackLambda(ValueRef pressStateRef, float pressPosition, PressCallback onTap, CancelCallback onCancel, Function1Type tryAwaitRelease) {
        super(1);
        this.pressStateRef = pressStateRef;
        this.pressPosition = pressPosition;
        this.onTap = onTap;
        this.onCancel = onCancel;
        this.tryAwaitRelease = tryAwaitRelease;
    }

    @Override
    public final Object invoke(Object timeArg) {
        long time = ((Number) timeArg).longValue();
        Object state = this.pressStateRef.value;
        // The ref is read when the function runs, not when it is built, so the value must be set
        // before then. It is checked and then cast to PressState.
        Checks.checkNotNull(state);
        ComposeRuntime.handleRelease((PressState) state, time, this.pressPosition, this.onTap, this.onCancel, this.tryAwaitRelease);
        return UnitValue.INSTANCE;
    }
}
