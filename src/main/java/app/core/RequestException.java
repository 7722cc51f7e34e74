/*
 * A request to a server that failed; unchecked, so suspend steps can throw it.
 */
package app.core;

public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
