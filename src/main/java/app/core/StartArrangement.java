/*
 * Row arrangement that packs children against the leading edge.
 */
package app.core;

public final class StartArrangement implements RowArrangement {
    @Override
    public final void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions) {
        // Left-to-right layouts place children from the start; any other direction places them
        // against the end of totalSize with the boolean argument set to true.
        if (layoutDirection == LayoutDir.Ltr) {
            ArrangementUtils.placeStart(sizes, outPositions, false);
        } else {
            ArrangementUtils.placeEnd(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final String toString() {
        return "Arrangement#Start";
    }
}
