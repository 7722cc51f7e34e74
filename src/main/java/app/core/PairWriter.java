/*
 * Applies a function to a value through the node applier, reading the value from argument 0 of the
 * operation and the Function2 from argument 1.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class PairWriter extends ChangeOperation {
    /**
     * Shared instance built with the three counts passed to the ChangeOperation superclass.
     */
    public static final PairWriter DEFAULT_WRITER = new PairWriter(0, 2, 1);

    @Override // app.core.ChangeOperation
    public final void write(OperationArgs schema, NodeApplier output, SlotTableWriter prettyPrint, RememberTracker path, OperationContext ignoreUnknownKeys) {
        // Argument 1 must be a Function2, or the cast throws ClassCastException.
        output.apply(schema.getArg(0), (Function2) schema.getArg(1));
    }

    public PairWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
