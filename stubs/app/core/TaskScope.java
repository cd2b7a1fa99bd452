package app.core;

// Stand-in for kotlinx.coroutines.CoroutineScope under a second renamed name.
public interface TaskScope extends CoroutineScope {
}
