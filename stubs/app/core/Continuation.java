package app.core;

// Stand-in for kotlin.coroutines.Continuation (renamed): where a suspended computation resumes, with
// a value or a failure made by Checks.createFailure.
public interface Continuation {
    void resumeWith(Object result);

    // The context the continuation runs in (dispatcher, job); empty unless an implementation has one.
    default ExecutionContext getContext() {
        return EmptyContext.instance;
    }
}
