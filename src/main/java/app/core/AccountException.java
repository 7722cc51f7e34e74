/*
 * Account failure carrying an error type and a retry delay that may be null.
 */
package app.core;

import java.util.Locale;

public final class AccountException extends AuthException {
    public final ErrorCode2 errorType;
    public final Long retryDelay;

    public AccountException(ErrorCode2 errorType, Long retryDelay) {
        // Locale.ROOT keeps the lowercased name the same on every device locale.
        super("Account error: " + errorType.name().toLowerCase(Locale.ROOT));
        this.errorType = errorType;
        this.retryDelay = retryDelay;
    }

    public AccountException(ErrorCode2 errorType) {
        this(errorType, null);
    }
}
