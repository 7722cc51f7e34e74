/*
 * Checked exception that carries an ErrorCode and reuses its message as the exception text.
 */
package app.core;

public final class ErrorException extends Exception {
    public static final int ERROR_CODE_DEFAULT = 0;
    public static final int CODE = ERROR_CODE_DEFAULT;
    public final ErrorCode error;

    public ErrorException(ErrorCode error) {
        super(error.message);
        this.error = error;
    }
}
