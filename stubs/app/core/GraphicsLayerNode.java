package app.core;

/** Stand-in for Compose's SimpleGraphicsLayerModifier node: its layer block. */
public final class GraphicsLayerNode {
    public Function1Type layerBlock;
}
