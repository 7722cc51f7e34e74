/*
 * Stand-in for a Compose runtime change operation that moves a run of nodes (int 0: from, int 1: to, int 2: count).
 */
package app.core;

public final class RangeOp extends Operation {
    public static final RangeOp INSTANCE = new RangeOp();

    private RangeOp() {
        super(3, 0, 0);
    }

    @Override
    public void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
    }
}
