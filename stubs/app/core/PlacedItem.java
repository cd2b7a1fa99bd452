package app.core;

/** Stand-in for Compose's Placeable: where it was placed and the layer block it was placed with. */
public class PlacedItem {
    public int x;
    public int y;
    public Function1Type layerBlock;
}
