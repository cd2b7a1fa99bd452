package app.core;

// Stand-in for the renamed suspend lambda LaunchPairContinuation launches to load a Repository.
// Compile-only: nothing launches LaunchPairContinuation, and the body only checks its resume value.
public final class ResultsLoader extends SuspendLambda implements Function2Type {
    public final Repository repository;
    public final ErrorHandler handler;
    public final ConfigValue onLoaded;

    public ResultsLoader(Repository repository, ErrorHandler handler, ConfigValue onLoaded, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.handler = handler;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ResultsLoader) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ResultsLoader(repository, handler, onLoaded, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
