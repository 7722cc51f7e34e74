/*
 * A request to a server that failed; unchecked, so suspend steps can throw it. code is the HTTP
 * status (0 when no answer came), kind how the app tells the failure, reason the server's own
 * word for it when it gave one.
 */
package app.core;

public class RequestException extends RuntimeException {
    public final int code;
    public final ErrorKind kind;
    public final String reason;

    public RequestException(String message) {
        this(message, 0, null, null);
    }

    public RequestException(String message, int code, ErrorKind kind, String reason) {
        super(message);
        this.code = code;
        this.kind = kind;
        this.reason = reason;
    }
}
