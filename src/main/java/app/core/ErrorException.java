/*
 * Checked exception that carries an ErrorInfo and reuses its message as the exception text.
 */
package app.core;

public final class ErrorException extends Exception {
    public static final int ERROR_CODE_DEFAULT = 0;
    public final ErrorInfo error;

    public ErrorException(ErrorInfo error) {
        super(error.message);
        this.error = error;
    }
}
