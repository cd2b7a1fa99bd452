package app.core;

// Stand-in for the renamed suspend lambda OverlayStartContinuation launches for a ScopedHost.
// Compile-only: nothing launches OverlayStartContinuation, and the body only checks its resume value.
public final class HostTask extends SuspendLambda implements Function2Type {
    public final ScopedHost host;

    public HostTask(ScopedHost host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((HostTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new HostTask(host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
