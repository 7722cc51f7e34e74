/*
 * Stand-in for the Compose runtime's SlotWriter as the change operations see it: a gap buffer of
 * groups with a cursor (current, currentEnd), a slot range and a node count.
 */
package app.core;

public class SlotWriter implements SlotTableWriter {
    public int[] groups = new int[0];
    public int gapLength;
    public int insertCount;
    public int current;
    public int currentEnd;
    public int slotStart;
    public int slotEnd;
    public int nodeCount;

    public int capacity() {
        return groups.length;
    }

    /** Closes every open group: the cursor goes to the end of the groups. */
    public void closeAll() {
        current = capacity() - gapLength;
        currentEnd = current;
    }
}
