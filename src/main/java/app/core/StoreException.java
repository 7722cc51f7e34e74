/*
 * Plain RuntimeException that carries a message and a cause.
 */
package app.core;

public final class StoreException extends RuntimeException {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
