package app.core;

/** Stand-in for Compose's Placeable.PlacementScope. */
public class LayoutPlacer {
    /** placeWithLayer(x, y, zIndex, layerBlock); mask bit 2 defaults zIndex. */
    public static void placeWithLayer(LayoutPlacer scope, PlacedItem item, int x, int y, Function1Type layerBlock, int mask) {
        item.x = x;
        item.y = y;
        item.layerBlock = layerBlock;
    }
}
