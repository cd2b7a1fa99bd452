package app.core;

/**
 * Stand-in for the androidx.collection ScatterMap sizing helpers: capacities are 2^n - 1, at most
 * 7/8 of the slots are filled, and EMPTY_GROUP is the shared control word group of an empty table
 * (byte 0 the sentinel, every other byte empty).
 */
public final class TableSizes {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    private TableSizes() {
    }

    public static int normalizeCapacity(int n) {
        return n > 0 ? (-1 >>> Integer.numberOfLeadingZeros(n)) : 0;
    }

    public static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int unloadedCapacity(int capacity) {
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
