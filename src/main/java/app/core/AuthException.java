/*
 * A failure of the account service; AccountException, which carries the error code, is the one
 * thrown.
 */
package app.core;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
