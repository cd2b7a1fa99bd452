package app.core;

/** Stand-in for Compose's CacheDrawScope: where a draw cache is built for the current size. */
public class DrawCacheScope {
    /** Stand-in for BuildDrawCacheParams: the size the cache is built for. */
    public static final class Params {
        public long size;

        public long getSize() {
            return this.size;
        }
    }

    public final Params params = new Params();
    public DrawRenderer result;

    /** The block is drawn behind the content each time. */
    public DrawRenderer onDrawBehind(Function1Type block) {
        DrawRenderer renderer = new DrawRenderer(block);
        this.result = renderer;
        return renderer;
    }
}
