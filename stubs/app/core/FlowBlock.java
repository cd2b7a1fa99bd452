package app.core;

/**
 * Stand-in for the renamed kotlinx.coroutines flow builder block (`suspend FlowCollector.() ->
 * Unit`): run emits its values into the given collector.
 */
public interface FlowBlock {
    Object run(FlowSink collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
