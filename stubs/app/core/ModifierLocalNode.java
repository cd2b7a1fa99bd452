package app.core;

/** Stand-in for Compose's ModifierLocalModifierNode: a node that reads or provides modifier locals. */
public interface ModifierLocalNode {
}
