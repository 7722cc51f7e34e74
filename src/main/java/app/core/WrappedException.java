/*
 * Unchecked exception that carries a cause; through RuntimeException(Throwable) its message
 * becomes cause.toString(), or null for a null cause.
 */
package app.core;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
