package app.core;

/** Stand-in for a reference to a state object held by a node (what StateDelegate wraps its state as). */
public interface NodeRef {
}
