/*
 * Stand-in for the Compose runtime's change operation: one kind of change to the node tree (or the
 * slots), applied with its arguments through the applier. The counts say how many int and object
 * arguments it takes.
 */
package app.core;

public abstract class ChangeOperation {
    public final int ints;
    public final int objects;
    public final int kind;

    public ChangeOperation(int ints, int objects, int kind) {
        this.ints = ints;
        this.objects = objects;
        this.kind = kind;
    }

    public abstract void write(OperationArgs args, NodeApplier applier, SlotTableWriter slots, RememberTracker remembered, OperationContext context);
}
