package app.core;

// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine (renamed): the job of a coroutine launched
// with start LAZY. Nothing here starts such a job, so its block is not kept.
public class LazyTask extends CoroutineTask {
    public LazyTask(ExecutionContext parentContext, Function2Type block) {
        super(parentContext, false, true);
    }
}
