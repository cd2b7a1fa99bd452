package app.core;

/**
 * Stand-in for Compose's CacheDrawModifierNodeImpl: a draw node holding its draw cache and the
 * onBuild block that fills it (nothing draws here).
 */
public final class DrawCacheNode extends ChainNode implements CacheNode {
    public final DrawCache cache;
    public final Function1Type onBuild;

    public DrawCacheNode(DrawCache cache, Function1Type onBuild) {
        this.cache = cache;
        this.onBuild = onBuild;
    }
}
