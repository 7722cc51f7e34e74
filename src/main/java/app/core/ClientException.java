/*
 * A failed inference or catalogue call, carrying the FailureKind that decides what the user is
 * told. Unchecked, so suspending code may throw it undeclared.
 */
package app.core;

import java.util.Locale;

public final class ClientException extends RuntimeException {
    public final FailureKind kind;

    public ClientException(FailureKind kind) {
        super("Client request failed: " + kind.name().toLowerCase(Locale.ROOT));
        this.kind = kind;
    }
}
