/*
 * A refused personal task-store operation, carrying the StoreError that tells why.
 */
package app.core;

public final class CancellationError extends RuntimeException {
    public final StoreError error;

    public CancellationError(StoreError error) {
        super("Task store operation refused: " + error.name());
        this.error = error;
    }
}
