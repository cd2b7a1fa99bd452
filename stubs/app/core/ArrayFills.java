package app.core;

import java.util.Arrays;

/** Stand-in for the androidx.collection array fill helpers. */
public final class ArrayFills {
    /** Every control byte set to empty (0x80). */
    private static final long ALL_EMPTY = 0x8080808080808080L;

    private ArrayFills() {
    }

    public static void fillEmpty(long[] controls) {
        Arrays.fill(controls, ALL_EMPTY);
    }

    public static void clearRange(int from, int to, Object[] array) {
        Arrays.fill(array, from, to, null);
    }
}
