package app.core;

/**
 * Stand-in for the renamed kotlinx.coroutines FlowCollector: receives each emitted value; emit
 * suspends (Kotlin's Continuation, so Kotlin code calls it as a suspend function).
 */
public interface FlowSink {
    Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
