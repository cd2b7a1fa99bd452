/*
 * Suspend lambda that, when run in a coroutine scope, starts two child coroutines there. The first
 * is a ResultsLoader built from the repository, the error handler and the first config value. The
 * second is a ResultsObserver built from the repository and the second config value. create stores
 * the scope as the receiver that invokeSuspend reads.
 */
package app.core;

public final class LaunchPairContinuation extends SuspendLambda implements Function2Type {
    public final Repository repository;
    public final ErrorHandler handler;
    public final ConfigValue second;
    public final ConfigValue first;
    public Object receiver;

    public LaunchPairContinuation(Repository repository, ErrorHandler handler, ConfigValue first, ConfigValue second, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.handler = handler;
        // The fields are declared in the opposite order to these arguments.
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchPairContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchPairContinuation launchPairContinuation = new LaunchPairContinuation(this.repository, this.handler, this.first, this.second, continuation);
        // The receiver must be set here because invokeSuspend casts it to the scope; a copy built
        // only by the constructor has it null.
        launchPairContinuation.receiver = value;
        return launchPairContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        CoroutineLauncher.launch(scope, null, 0, new ResultsLoader(this.repository, this.handler, this.first, null), 3);
        // The second launch's result is what this lambda returns; the result of the first launch
        // is discarded.
        return CoroutineLauncher.launch(scope, null, 0, new ResultsObserver(this.repository, this.second, null), 3);
    }
}
