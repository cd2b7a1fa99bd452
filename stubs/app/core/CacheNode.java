package app.core;

/** Stand-in for Compose's CacheDrawModifierNode: a draw node whose cache can be dropped. */
public interface CacheNode {
    void invalidateDrawCache();
}
