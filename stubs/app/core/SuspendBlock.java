package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a third renamed name.
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
