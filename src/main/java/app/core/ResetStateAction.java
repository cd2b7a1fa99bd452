/*
 * Suspend block that marks a PendingTask cancelled and cancels its job.
 */
package app.core;

public final class ResetStateAction extends SuspendBlock implements Function2Type {
    public final PendingTask task;

    public ResetStateAction(PendingTask task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call creates a new instance and runs it immediately; invoke always returns Unit,
        // whatever invokeSuspend yields.
        ResetStateAction action = (ResetStateAction) create((TaskScope) scope, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        action.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetStateAction(this.task, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Checks.throwOnFailure(value);
        PendingTask task = this.task;
        // The cancelled flag is set before the job is cancelled, so code that reacts to the
        // cancellation already sees it; the job is cancelled with a null cause.
        task.cancelled = true;
        task.job.cancel(null);
        return UnitValue.INSTANCE;
    }
}
