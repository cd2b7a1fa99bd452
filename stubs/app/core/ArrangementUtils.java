package app.core;

// Stand-in for Compose foundation's Arrangement placement helpers.
public final class ArrangementUtils {
    private ArrangementUtils() {
    }

    /** Packs the children from position 0; reversed, the last child comes first. */
    public static void placeStart(int[] sizes, int[] outPositions, boolean reverse) {
        place(0, sizes, outPositions, reverse);
    }

    /** Packs the children against the end of totalSize. */
    public static void placeEnd(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        place(totalSize - used, sizes, outPositions, reverse);
    }

    private static void place(int position, int[] sizes, int[] outPositions, boolean reverse) {
        for (int n = 0; n < sizes.length; n++) {
            int i = reverse ? sizes.length - 1 - n : n;
            outPositions[i] = position;
            position += sizes[i];
        }
    }
}
