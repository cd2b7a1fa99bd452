package app.core;

/** Stand-in for Compose's DrawContext: the size being drawn and the layer drawn into. */
public final class DrawContext {
    public final GraphicsLayer layer;

    public DrawContext(GraphicsLayer layer) {
        this.layer = layer;
    }

    public long getSize() {
        return this.layer.getSize();
    }
}
