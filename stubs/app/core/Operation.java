/*
 * Stand-in for the Compose runtime's change-list Operation under the name its first-commit
 * operations extend: a ChangeOperation whose int argument count is also read as start, and whose
 * body runs on a SlotWriter and a RememberManager.
 */
package app.core;

public abstract class Operation extends ChangeOperation {
    public final int start;

    public Operation(int ints, int objects, int kind) {
        super(ints, objects, kind);
        this.start = ints;
    }

    public abstract void execute(NodeApplier applier, OperationContext context, SlotWriter writer, RememberManager rememberManager, OperationArgs args);

    @Override
    public void write(OperationArgs args, NodeApplier applier, SlotTableWriter slots, RememberTracker remembered, OperationContext context) {
        execute(applier, context, (SlotWriter) slots, (RememberManager) remembered, args);
    }
}
