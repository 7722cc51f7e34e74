/*
 * Why the remote desktop list could not be loaded: the kind of error and the server's reason, if
 * it gave one (FailureInfo to the Kotlin callers).
 */
package app.core;

public final class DesktopFailure {
    public final ErrorKind kind;
    public final String reason;

    public DesktopFailure(ErrorKind kind, String reason) {
        this.kind = kind;
        this.reason = reason;
    }
}
