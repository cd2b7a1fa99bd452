package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (renamed): a suspend lambda's frame.
// create(receiver, completion) makes a fresh frame, and CoroutineTask starts it through resumeWith.
public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
