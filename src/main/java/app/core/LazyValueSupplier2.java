/*
 * Deferred database read: get runs a TransactionLambda with the captured entity against the
 * TransactionRunner held in call.target.
 */
package app.core;

public final class LazyValueSupplier2 implements ValueSupplier {
    public final int kind;
    public final CallContext call;
    public final Entity entity;

    public LazyValueSupplier2(CallContext call, Entity entity, int type) {
        this.kind = type;
        this.call = call;
        this.entity = entity;
    }

    // The composition-local form of the interface; a database read takes no locals.
    @Override
    public final Object get(ComposeContext locals) {
        return get();
    }

    public final Object get() {
        TransactionRunner runner;
        // kind 0 runs the lambda in mode 0 and returns its Boolean; any other kind runs mode 1 and
        // returns an Iterable of rows.
        switch (this.kind) {
            case 0:
                runner = (TransactionRunner) this.call.target;
                runner.getClass();
                Boolean found = (Boolean) runner.run(new TransactionLambda(runner, this.entity, 0));
                return found;
            default:
                runner = (TransactionRunner) this.call.target;
                runner.getClass();
                Iterable rows = (Iterable) runner.run(new TransactionLambda(runner, this.entity, 1));
                return rows;
        }
    }
}
