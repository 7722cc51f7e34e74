/*
 * The block a deferred read runs in a transaction: mode 0 asks whether the entity is stored, mode
 * 1 reads its rows.
 */
package app.core;

public final class TransactionLambda {
    public final TransactionRunner runner;
    public final Entity entity;
    public final int mode;

    public TransactionLambda(TransactionRunner runner, Entity entity, int mode) {
        this.runner = runner;
        this.entity = entity;
        this.mode = mode;
    }

    public Object invoke() {
        if (this.mode == 0) {
            return this.runner.contains(this.entity);
        }
        return this.runner.rowsOf(this.entity);
    }
}
