package app.core;

/** Stand-in for the node base of a RegisterableCallbackHolder. */
public interface BaseNode {
}
