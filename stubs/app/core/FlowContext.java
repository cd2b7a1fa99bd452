package app.core;

// Stand-in for the coroutine context a channel flow is fused with (renamed; only named as a type).
public interface FlowContext {
}
