package app.core;

// Stand-in for kotlinx.coroutines.CoroutineScope (renamed): what coroutines are launched in; its
// context carries the dispatcher and the parent job.
public interface CoroutineScope {
    ExecutionContext getCoroutineContext();
}
