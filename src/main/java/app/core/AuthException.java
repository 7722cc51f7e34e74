/*
 * A failure of the account service, with its error code (errorType) when it has one;
 * AccountException is the one thrown. Unchecked, so suspending code may throw it undeclared.
 */
package app.core;

public class AuthException extends RuntimeException {
    public final ErrorCode errorType;

    public AuthException(String message) {
        this(message, null);
    }

    public AuthException(String message, ErrorCode errorType) {
        super(message);
        this.errorType = errorType;
    }
}
