/*
 * Stand-in for a Compose runtime change operation that skips the given number of slots (int 0: count).
 */
package app.core;

public final class BulkFillOp extends Operation {
    public static final BulkFillOp INSTANCE = new BulkFillOp();

    private BulkFillOp() {
        super(1, 0, 0);
    }

    @Override
    public void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
    }
}
