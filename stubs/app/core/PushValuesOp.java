/*
 * Stand-in for a Compose runtime change operation that appends the given values (object 0: the values).
 */
package app.core;

public final class PushValuesOp extends Operation {
    public static final PushValuesOp INSTANCE = new PushValuesOp();

    private PushValuesOp() {
        super(0, 1, 0);
    }

    @Override
    public void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args) {
    }
}
