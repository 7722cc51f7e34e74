/*
 * Stands in for the Compose runtime's ScatterSet as a snapshot observer keeps its changed values:
 * slots hold the values, and each long of controls has one byte per slot, below 0x80 when the
 * slot is in use (0x80 empty); the last control word ends the table.
 */
package app.core;

import java.util.Arrays;

public final class SlotGroup {
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public Object[] slots;
    public long[] controls;

    public SlotGroup(int capacity) {
        int words = (capacity + 7) / 8 + 1;
        slots = new Object[words * 8];
        controls = new long[words];
        Arrays.fill(controls, ALL_EMPTY);
    }

    public final void clearSlots() {
        Arrays.fill(slots, null);
        Arrays.fill(controls, ALL_EMPTY);
    }
}
