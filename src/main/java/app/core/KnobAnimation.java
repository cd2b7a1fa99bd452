/*
 * A coroutine body launched for the switch. Each launch goes through create to get a fresh
 * instance, and the shared firstRun state decides whether that launch animates at all.
 */
package app.core;

/**
 * The auto-login switch's bounce on a toggle: the knob scale dips and returns to 1. The first run
 * (the switch's first composition) only clears firstRun.
 */
public final class KnobAnimation extends SuspendLambda implements Function2Type {
    public final FloatAnimatable knobScale;
    public final MutableState firstRun;

    public KnobAnimation(FloatAnimatable knobScale, MutableState firstRun, Continuation continuation) {
        super(2, continuation);
        this.knobScale = knobScale;
        this.firstRun = firstRun;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured animatable and state into a new instance bound to the given
        // continuation, and that copy is the one that runs.
        KnobAnimation lambda = (KnobAnimation) create(scope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new KnobAnimation(this.knobScale, this.firstRun, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        // Compares against Boolean.TRUE, so a null or non-Boolean value counts as not the first
        // run and the bounce plays.
        if (Boolean.TRUE.equals(firstRun.getValue())) {
            firstRun.setValue(Boolean.FALSE);
            return UnitValue.INSTANCE;
        }
        // Snapping to 0.88 first means every toggle starts its dip from the same scale, wherever
        // the knob was, before it animates back to 1.
        knobScale.snapTo(0.88F);
        knobScale.animateTo(1.0F);
        return UnitValue.INSTANCE;
    }
}
