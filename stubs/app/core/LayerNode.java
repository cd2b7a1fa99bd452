package app.core;

/** Stand-in for Compose's BlockGraphicsLayerModifier node: its layer block. */
public final class LayerNode {
    public Function1Type layerBlock;
}
