/*
 * Failure outcome that carries a FailureCause and an optional ErrorCode; the one-argument
 * constructor leaves the code null.
 */
package app.core;

public final class FailedResult implements Outcome {

    public final FailureCause failure;

    public final ErrorCode code;

    public FailedResult(FailureCause failureCause) {
        this.failure = failureCause;
        this.code = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedResult)) return false;
        FailedResult outcome = (FailedResult) other;
        // Both fields are compared by reference, so equal results must share the same cause and
        // code instances.
        if (this.failure != outcome.failure) return false;
        return this.code == outcome.code;
    }

    @Override
    public final int hashCode() {
        // A null code contributes 0, which matches what the one-argument constructor produces.
        return (this.failure.hashCode() * 31) + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public final String toString() {
        return "Failed(failure=" + this.failure + ", code=" + this.code + ")";
    }

    public FailedResult(FailureCause failureCause, ErrorCode outcome) {
        this.failure = failureCause;
        this.code = outcome;
    }
}
