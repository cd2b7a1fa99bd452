package app.core;

// Stand-in for kotlinx.coroutines.flow.FlowCollector as the channel-flow operators use it (renamed;
// only named as a type).
public interface ValueCollector {
}
