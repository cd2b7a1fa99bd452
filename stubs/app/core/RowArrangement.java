package app.core;

// Stand-in for Compose foundation's Arrangement.Horizontal: places children along a row.
public interface RowArrangement {
    void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions);
}
