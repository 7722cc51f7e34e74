/*
 * Exception raised when applying a pausable composition fails. It keeps the applier and composer
 * queues, the slot table and an error code. Its message lists the last ten recorded operations.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class PausableCompositionException extends Exception {
    public final ItemQueue applierRef;
    public final ItemQueue composerRef;
    public final SlotTable slotTable;
    public final int errorCode;

    public PausableCompositionException(ItemQueue applierRef, ItemQueue composerRef, SlotTable slotTable, int errorCode, Exception cause) {
        super(cause);
        this.applierRef = applierRef;
        this.composerRef = composerRef;
        this.slotTable = slotTable;
        this.errorCode = errorCode;
    }

    @Override public String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n            |Exception while applying pausable composition. Last 10 operations:\n            |");
        // Operations come lazily from an OperationSequence built on this exception and are drained
        // into a list. Zero items give the shared empty list and one item gives a single-element
        // list.
        SequenceIterator operations = ResultKt.iterator(new OperationSequence(this, null));
        List list;
        if (!operations.hasNext()) {
            list = EmptyList.INSTANCE;
        } else {
            Object first = operations.next();
            if (!operations.hasNext()) {
                list = Equality.listOf(first);
            } else {
                ArrayList all = new ArrayList<>();
                all.add(first);
                while (operations.hasNext()) {
                    all.add(operations.next());
                }
                list = all;
            }
        }
        // Only the tail is kept. With 25 operations, items 16 to 25 are joined one per line.
        List lastOperations = CollectionUtils.takeLast(10, list);
        String joined = CollectionUtils.joinToString(lastOperations, "\n", null, null, null, 62);
        sb.append(joined);
        sb.append("\n            ");
        // The text is written with margin markers, and trimMargin strips the leading whitespace
        // and the marker from each line.
        String result = TextUtils.trimMargin(sb.toString());
        return result;
    }
}
