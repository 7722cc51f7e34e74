/*
 * Where a value was found in a slot table: the group's index and, for a data slot, its index in
 * the group (none for the group's own key).
 */
package app.core;

public final class SlotLocation {
    public final int index;
    public final Integer anchor;

    public SlotLocation(int index, Integer anchor) {
        this.index = index;
        this.anchor = anchor;
    }
}
