/*
 * An input check that failed while preparing a request or an attachment; error says which.
 */
package app.core;

public class SessionException extends Exception {
    public final InputError error;

    public SessionException(InputError error) {
        super(error.name());
        this.error = error;
    }
}
