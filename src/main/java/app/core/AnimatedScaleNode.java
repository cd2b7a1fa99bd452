/*
 * Modifier node that holds a scale, an anchor and a listener, and hands its drawing to a
 * DrawCacheNode built in the constructor.
 */
package app.core;

public final class AnimatedScaleNode extends ModifierNodeBase {
    public final CacheNode rootNode;
    public float scale;
    public ComposeRuntime anchor;
    public NodeListener listener;
    public DrawRenderer renderer;

    public AnimatedScaleNode(float scale, ComposeRuntime anchor, NodeListener listener) {
        this.scale = scale;
        this.anchor = anchor;
        this.listener = listener;
        AnimatedVisibilityNode onDraw = new AnimatedVisibilityNode(5, this);
        DrawCacheNode node = new DrawCacheNode(new DrawCache(), onDraw);
        // The cache node is delegated to before it is stored in rootNode, so it is part of this
        // node's delegation from the start.
        delegate(node);
        this.rootNode = node;
    }
}
