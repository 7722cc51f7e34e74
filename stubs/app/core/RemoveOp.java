/*
 * Stand-in for a Compose runtime change operation that removes a run of nodes (int 0: start, int 1: count).
 */
package app.core;

public final class RemoveOp extends Operation {
    public static final RemoveOp INSTANCE = new RemoveOp();

    private RemoveOp() {
        super(2, 0, 0);
    }

    @Override
    public void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
    }
}
