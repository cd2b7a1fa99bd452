package app.core;

// Stand-in for kotlinx.coroutines.StandaloneCoroutine (renamed): the job of a launched coroutine.
public class ActiveTask extends CoroutineTask {
    public ActiveTask(ExecutionContext parentContext, boolean active) {
        super(parentContext, active, true);
    }
}
