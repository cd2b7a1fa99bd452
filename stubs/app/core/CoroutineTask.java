package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

// Stand-in for kotlinx.coroutines' JobSupport/AbstractCoroutine (renamed). A job is a context element
// and the scope and completion of the coroutine body it runs: start hands the body to the context's
// dispatcher, a suspend lambda body runs as a frame through BaseContinuationImpl.resumeWith, and the
// final result comes back through resumeWith. It finishes when its body and all children are done.
// cancel stops it and its children; a failure cancels the parent and, at the root, goes to the
// thread's uncaught exception handler.
public class CoroutineTask implements Continuation, TaskScope, JobHandle, ExecutionContext {
    private static final Object NEW = "New";
    private static final Object ACTIVE = "Active";
    public static final int DEFAULT = 1;
    public static final int LAZY = 2;

    public final ExecutionContext context;
    public final CoroutineTask parent;
    // False for a job made only to scope others (kotlinx's Job()); it has no body to wait for.
    private final boolean hasBody;
    private Object state;
    private boolean bodyDone;
    private Object bodyResult;
    private final List<CoroutineTask> children = new ArrayList<>();
    private final List<Runnable> cancelHandlers = new ArrayList<>();

    public CoroutineTask(ExecutionContext parentContext, boolean active, boolean hasBody) {
        Object parentJob = parentContext.get(ContextKeys.job);
        this.parent = parentJob instanceof CoroutineTask ? (CoroutineTask) parentJob : null;
        this.context = parentContext.plus(this);
        this.hasBody = hasBody;
        this.bodyDone = !hasBody;
        this.state = active ? ACTIVE : NEW;
        if (parent != null) {
            parent.attachChild(this);
        }
    }

    @Override
    public Object contextKey() {
        return ContextKeys.job;
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        return context;
    }

    @Override
    public synchronized Object getState() {
        return state;
    }

    public synchronized boolean isCompleted() {
        return state != NEW && state != ACTIVE && !(state instanceof FinishingState);
    }

    public synchronized boolean isCancelled() {
        return state instanceof FinishingState || state instanceof FailedState;
    }

    @Override
    public synchronized Throwable getCancellationException() {
        if (state instanceof FinishingState) {
            return asCancellation(((FinishingState) state).getRootCause());
        }
        if (state instanceof FailedState) {
            return asCancellation(((FailedState) state).cause);
        }
        if (state == NEW || state == ACTIVE) {
            throw new IllegalStateException("Job is still active: " + this);
        }
        return new CancellationException("Job has completed normally");
    }

    private static CancellationException asCancellation(Throwable cause) {
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException exception = new CancellationException("Job was cancelled");
        exception.initCause(cause);
        return exception;
    }

    // The cancellation cause while cancelling or cancelled, otherwise null.
    public synchronized Throwable cancellationCause() {
        return isCancelled() ? getCancellationException() : null;
    }

    // Starts the body (receiver, completion = this) with start mode DEFAULT; a LAZY job is not started.
    public void start(int mode, Object receiver, Function2Type block) {
        if (mode == LAZY) {
            return;
        }
        synchronized (this) {
            if (state == NEW) {
                state = ACTIVE;
            }
        }
        Runnable run = () -> runBody(receiver, block);
        TaskDispatcher dispatcher = TaskDispatcher.of(context);
        if (!dispatcher.isDispatchNeeded()) {
            run.run();
        } else {
            dispatcher.dispatch(run);
        }
    }

    private void runBody(Object receiver, Function2Type block) {
        Throwable cancelled = cancellationCause();
        if (block instanceof BaseContinuationImpl) {
            // A suspend lambda: a fresh frame completing into this job runs the state machine.
            Continuation frame = ((BaseContinuationImpl) block).create(receiver, this);
            frame.resumeWith(cancelled == null ? UnitValue.INSTANCE : Checks.createFailure(cancelled));
            return;
        }
        if (cancelled != null) {
            resumeWith(Checks.createFailure(cancelled));
            return;
        }
        Object result;
        try {
            result = block.invoke(receiver, this);
        } catch (Throwable t) {
            resumeWith(Checks.createFailure(t));
            return;
        }
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            resumeWith(result);
        }
    }

    // The body's final value or failure.
    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (bodyDone) {
                return;
            }
            bodyDone = true;
            bodyResult = result;
        }
        if (result instanceof ResultFailure && !(((ResultFailure) result).exception instanceof CancellationException)) {
            cancel(((ResultFailure) result).exception);
        }
        tryFinish();
    }

    @Override
    public void cancel(Throwable cause) {
        List<CoroutineTask> kids;
        List<Runnable> handlers;
        Throwable rootCause;
        synchronized (this) {
            if (isCompleted() || state instanceof FinishingState) {
                return;
            }
            rootCause = cause != null ? cause : new CancellationException("Job was cancelled");
            if (state == NEW) {
                // A lazy job that never started has no body left to run.
                bodyDone = true;
            }
            state = new FinishingState(rootCause);
            kids = new ArrayList<>(children);
            handlers = new ArrayList<>(cancelHandlers);
            cancelHandlers.clear();
        }
        for (CoroutineTask child : kids) {
            child.cancel(asCancellation(rootCause));
        }
        for (Runnable handler : handlers) {
            handler.run();
        }
        tryFinish();
    }

    // Runs handler once when this job is cancelled (at once if it already is).
    public void addCancelHandler(Runnable handler) {
        synchronized (this) {
            if (!isCancelled()) {
                cancelHandlers.add(handler);
                return;
            }
        }
        handler.run();
    }

    private void attachChild(CoroutineTask child) {
        Throwable cause;
        synchronized (this) {
            if (!isCancelled()) {
                children.add(child);
                return;
            }
            cause = getCancellationException();
        }
        child.cancel(cause);
    }

    private void childFinished(CoroutineTask child, Object finalState) {
        synchronized (this) {
            children.remove(child);
        }
        if (finalState instanceof FailedState && !(((FailedState) finalState).cause instanceof CancellationException)) {
            cancel(((FailedState) finalState).cause);
        }
        tryFinish();
    }

    private void tryFinish() {
        Object finalState;
        synchronized (this) {
            // A scope job without a body stays active until it is cancelled.
            if (!bodyDone || !children.isEmpty() || isCompleted() || (!hasBody && !(state instanceof FinishingState))) {
                return;
            }
            if (state instanceof FinishingState) {
                Throwable root = ((FinishingState) state).getRootCause();
                finalState = new FailedState(bodyResult instanceof ResultFailure && root instanceof CancellationException
                        ? ((ResultFailure) bodyResult).exception : root);
            } else if (bodyResult instanceof ResultFailure) {
                finalState = new FailedState(((ResultFailure) bodyResult).exception);
            } else {
                finalState = bodyResult;
            }
            state = finalState;
            notifyAll();
        }
        if (finalState instanceof FailedState) {
            Throwable cause = ((FailedState) finalState).cause;
            // A launched child hands its failure to a launched parent; otherwise it reports it.
            if (!(cause instanceof CancellationException) && hasBody && (parent == null || !parent.hasBody)) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
            }
        }
        if (parent != null) {
            parent.childFinished(this, finalState);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getState() + "}";
    }
}
