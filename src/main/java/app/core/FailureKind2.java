/*
 * Failure categories, each fixed to a retryable flag; only RETRY has it false.
 */
package app.core;

public enum FailureKind2 {
    EXPIRED(true),
    FORBIDDEN(true),
    GONE(true),
    RETRY(false);

    public final boolean retryable;

    FailureKind2(boolean z) {
        this.retryable = z;
    }
}
