package app.core;

// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine (renamed): a launched coroutine that runs
// its block only when start() is called.
public class LazyTask extends CoroutineTask {
    private final Function2Type block;

    public LazyTask(ExecutionContext parentContext, Function2Type block) {
        super(parentContext, false, true);
        this.block = block;
    }

    public void start() {
        if (isNew()) {
            start(DEFAULT, this, block);
        }
    }
}
