/*
 * Runs a block in one database transaction and returns its result; contains and rowsOf are the
 * reads that the deferred suppliers make inside it.
 */
package app.core;

public interface TransactionRunner {
    Object run(TransactionLambda block);

    boolean contains(Entity entity);

    Iterable rowsOf(Entity entity);
}
