/*
 * Suspend block that receives a StartMode and reports whether it differs from START.
 */
package app.core;

public final class StartObserver extends SuspendBlock implements Function2Type {
    public Object result;

    @Override
    public final Object invoke(Object command, Object continuation) {
        // Each call builds a fresh instance through create, so a stored mode never carries over
        // between calls, and then runs it at once.
        StartObserver observer = (StartObserver) create((StartMode) command, (Continuation) continuation);
        return observer.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartObserver observer = new StartObserver(2, continuation);
        observer.result = value;
        return observer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Checks.throwOnFailure(value);
        // Returns a boxed Boolean: true for every mode other than START, and false for START.
        return (StartMode) this.result != StartMode.START;
    }

    public StartObserver(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
