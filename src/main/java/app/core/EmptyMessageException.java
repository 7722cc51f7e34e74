/*
 * Checked exception whose message, when one is given, must not be empty; the no-argument form
 * leaves it unset.
 */
package app.core;

public final class EmptyMessageException extends Exception {
    public EmptyMessageException(String message) {
        super(message);
        TaskRequestUtils.requireNonEmptyWithMessage(message, "Detail message must not be empty");
    }

    public EmptyMessageException() {
    }
}
