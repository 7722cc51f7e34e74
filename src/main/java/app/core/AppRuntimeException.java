/*
 * Unchecked exception carrying a message and an optional cause.
 */
package app.core;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(String str, Throwable cause) {
        super(str, cause);
    }
}
