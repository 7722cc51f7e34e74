/*
 * Reads the group ints of a slot table copy (ff3): the start of a group's data slots.
 */
package app.core;

public final class SlotTableUtils {
    private SlotTableUtils() {
    }

    public static int groupAnchor(int index, int[] groups) {
        return groups[index * 5 + 4];
    }
}
