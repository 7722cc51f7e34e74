/*
 * Stateless singleton for the failed state: every FailedStatus is equal to it, its hash is a fixed
 * constant and it prints as Failed.
 */
package app.core;

public final class FailedStatus implements SealedState {
    public static final FailedStatus INSTANCE = new FailedStatus();

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof FailedStatus;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1434947056;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
