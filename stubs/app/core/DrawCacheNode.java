package app.core;

/**
 * Stand-in for Compose's CacheDrawModifierNodeImpl: builds its draw cache with onBuild for the
 * current size on first draw (or after invalidation), then draws with it.
 */
public final class DrawCacheNode extends ChainNode implements CacheNode {
    public final DrawCache cache;
    public final Function1Type onBuild;
    public boolean valid;

    public DrawCacheNode(DrawCache cache, Function1Type onBuild) {
        this.cache = cache;
        this.onBuild = onBuild;
    }

    @Override
    public void invalidateDrawCache() {
        this.valid = false;
    }

    public void draw(DrawScope scope) {
        if (!this.valid || this.cache.params.size != scope.getSize()) {
            this.cache.params.size = scope.getSize();
            this.cache.result = null;
            this.onBuild.invoke(this.cache);
            this.valid = true;
        }
        if (this.cache.result != null) {
            this.cache.result.draw(scope);
        } else {
            scope.drawContent();
        }
    }
}
