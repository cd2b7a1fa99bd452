package app.core;

/** Stand-in for Compose's CacheDrawModifierNode: a draw node with a draw cache (only named as a type). */
public interface CacheNode {
}
