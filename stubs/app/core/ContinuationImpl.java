package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the frame of a suspend
// function; it runs in its completion's context.
public abstract class ContinuationImpl extends BaseContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public ExecutionContext getContext() {
        return completion != null ? completion.getContext() : EmptyContext.instance;
    }
}
