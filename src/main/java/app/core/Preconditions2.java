/*
 * Two helpers that always throw with the given message: failArgument throws an
 * IllegalArgumentException and failState an IllegalStateException.
 */
package app.core;

public abstract class Preconditions2 {
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void check(String message) {
        failArgument(message);
    }

    public static final void checkState(String message) {
        failState(message);
    }
}
