/*
 * Suspend block with two parameters that, when invoked with a TaskScope and a Continuation, builds
 * a fresh copy bound to that scope and runs it. Running it launches a HostTask for the captured
 * ScopedHost in that scope. It returns whatever CoroutineLauncher.launch returns.
 */
package app.core;

/**
 * Suspend block that launches a {@link HostTask} for its host in the captured scope.
 */
public final class OverlayStartContinuation extends SuspendLambdaBase implements Function2Type {

    /**
     * Set only by create; invokeSuspend casts it to TaskScope, so it must be filled in before
     * invokeSuspend runs.
     */
    public Object scope;
    public final ScopedHost host;

    public OverlayStartContinuation(ScopedHost host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Builds a new instance through create and not by reusing this one, so the host object can
        // be invoked many times with different scopes.
        return ((OverlayStartContinuation) create((TaskScope) p0, (Continuation) p1))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        OverlayStartContinuation copy = new OverlayStartContinuation(host, continuation);
        // Only the copy gets the scope; this object's own scope field stays as it was.
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        // The scope field must hold a TaskScope here, or the cast throws ClassCastException.
        return CoroutineLauncher.launch((TaskScope) scope,
                null, 0, new HostTask(host, null), 3);
    }
}
