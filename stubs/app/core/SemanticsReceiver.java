package app.core;

/** Stand-in for Compose's SemanticsPropertyReceiver: where a node's semantics are set. */
public interface SemanticsReceiver {
}
