package app.core;

// Stand-in for kotlinx.coroutines.flow.Flow as the channel-flow operators use it (renamed): collect
// sends each value to the collector and returns when the flow ends, or COROUTINE_SUSPENDED.
public interface SourceFlow {
    Object collect(ValueCollector collector, Continuation continuation);
}
