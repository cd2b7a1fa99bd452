package app.core;

// Stand-in for Compose foundation's Arrangement.spacedBy(space) and Arrangement.SpaceBetween.
public final class SpacedArrangement implements RowArrangement, ArrangeSpec {
    /** The gap between children in dp; unused when between is set. */
    public final float space;
    /** SpaceBetween: the free space goes between the children. */
    public final boolean between;

    public SpacedArrangement(float space) {
        this(space, false);
    }

    SpacedArrangement(float space, boolean between) {
        this.space = space;
        this.between = between;
    }

    @Override
    public void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions) {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int gap = between ? (sizes.length > 1 ? (totalSize - used) / (sizes.length - 1) : 0) : Math.round(space);
        int position = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = position;
            position += sizes[i] + gap;
        }
    }
}
