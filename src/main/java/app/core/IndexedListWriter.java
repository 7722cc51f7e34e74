/*
 * Inserts a list of nodes into the applier at consecutive positions from a given start index.
 * Argument 0 of the operation holds the start index and argument 1 holds the list.
 */
package app.core;

import java.util.List;

public final class IndexedListWriter extends ChangeOperation {
    /**
     * Shared instance built with the same three counts that every ChangeOperation constructor
     * passes to its superclass.
     */
    public static final IndexedListWriter DEFAULT_WRITER = new IndexedListWriter(0, 2, 1);

    @Override // app.core.ChangeOperation
    public final void write(OperationArgs schema, NodeApplier output, SlotTableWriter prettyPrint, RememberTracker path, OperationContext ignoreUnknownKeys) {
        // The start index comes from an IntHolder rather than a plain Integer.
        int i = ((IntHolder) schema.getArg(0)).value;
        List list = (List) schema.getArg(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = list.get(i2);
            // Item i2 goes to position start plus i2. Example: start 3 with [a, b] puts a at 3 and
            // b at 4.
            int i3 = i + i2;
            // Every item gets both a top-down and a bottom-up insert at the same index, in that
            // order.
            output.insertTopDown(i3, obj);
            output.insertBottomUp(i3, obj);
        }
    }

    public IndexedListWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
