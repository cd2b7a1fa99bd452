package app.core;

// Stand-in for the renamed suspend lambda LaunchPairContinuation launches to observe a Repository.
// Compile-only: nothing launches LaunchPairContinuation, and the body only checks its resume value.
public final class ResultsObserver extends SuspendLambda implements Function2Type {
    public final Repository repository;
    public final ConfigValue onChange;

    public ResultsObserver(Repository repository, ConfigValue onChange, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ResultsObserver) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ResultsObserver(repository, onChange, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
