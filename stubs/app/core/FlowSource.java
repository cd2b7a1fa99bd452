package app.core;

/**
 * Stand-in for the renamed kotlinx.coroutines Flow: a cold source whose collect suspends. The
 * Continuation parameter is Kotlin's own, so Kotlin code sees collect as a suspend function.
 */
public interface FlowSource {
    Object collect(FlowSink collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
