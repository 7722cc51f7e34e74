/*
 * Stands in for the capacity helpers of AndroidX Collection's scatter maps, as IntIntMap calls
 * them: slot counts are 2^n-1, at most 7/8 of the slots fill before the table grows, and
 * EMPTY_GROUPS is the metadata of a table with no slots (the sentinel byte alone).
 */
package app.core;

public final class MapUtil {
    public static final long[] EMPTY_GROUPS = {-9187201950435737345L, -1L};

    private MapUtil() {
    }

    // How many of the given slots may be filled.
    public static int growthLimit(int capacity) {
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }

    // How many slots it takes to hold size entries.
    public static int capacityFor(int size) {
        return size == 7 ? 8 : size + ((size - 1) / 7);
    }

    // The smallest slot count of the form 2^n-1 that is at least capacity.
    public static int roundUpCapacity(int capacity) {
        return capacity > 0 ? (-1 >>> Integer.numberOfLeadingZeros(capacity)) : 0;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : (capacity * 2) + 1;
    }
}
