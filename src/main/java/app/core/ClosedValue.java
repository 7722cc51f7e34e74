/*
 * Result state recording that a source closed, optionally with a cause; two instances are equal
 * when their causes are equal.
 */
package app.core;

public final class ClosedValue extends ResultState {
    public final Throwable cause;

    public ClosedValue(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClosedValue && Objects2.areEqual(this.cause, ((ClosedValue) other).cause);
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        // A close with no cause hashes to 0, so all such instances share one hash and compare
        // equal.
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
