package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its second renamed name.
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
