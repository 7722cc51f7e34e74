/*
 * Operation that rewinds a SlotWriter to its start: it refuses while inserts are pending, calls
 * closeAll, then zeroes the cursor, slot range and node count.
 */
package app.core;

public final class ResetOperation extends Operation {
    public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

    public ResetOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // app.core.Operation
    public final void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
        if (writer.insertCount != 0) {
            Checks.fail("Cannot reset when inserting");
        }
        writer.closeAll();
        writer.current = 0;
        // The end is capacity minus gap length; for example, capacity 32 with an 8-long gap gives
        // 24.
        writer.currentEnd = writer.capacity() - writer.gapLength;
        writer.slotStart = 0;
        writer.slotEnd = 0;
        writer.nodeCount = 0;
    }
}
