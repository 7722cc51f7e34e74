/*
 * Why a call to one of the app's servers failed: the input, the server's answer, the transport,
 * the local credential storage, a sign-in that was cancelled or is required again, or an approval
 * or share that expired or timed out, or a node invoke request that was not valid. message is the
 * lowercase name, as error texts show it, and code the same name as a node reply carries it.
 */
package app.core;

import java.util.Locale;

public enum ErrorCode {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    INVALID_CREDENTIALS,
    PASSWORD_UNAVAILABLE,
    ACCOUNT_UNAVAILABLE,
    DENIED,
    EXPIRED,
    CANCELLED,
    SIGN_IN_REQUIRED,
    RATE_LIMITED,
    SERVICE_UNAVAILABLE,
    NOT_CONNECTED,
    UNTRUSTED_CERTIFICATE,
    UNTRUSTED_VERIFICATION_ADDRESS,
    INVALID_RESPONSE,
    STORAGE,
    UNEXPECTED,
    TRANSPORT,
    LOCAL_ONLY,
    TIMEOUT,
    APPROVAL_EXPIRED,
    INVALID_REQUEST;

    public final String message = name().toLowerCase(Locale.ROOT);
    public final String code = message;
}
