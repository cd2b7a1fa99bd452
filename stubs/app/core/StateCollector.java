package app.core;

// Stand-in for a renamed value a CoroutineState frame keeps across its suspension (only named as a type).
public interface StateCollector {
}
