/*
 * Why an account call failed: the input, the server's answer, the transport, the local credential
 * storage, or a sign-in that was cancelled or is required again.
 */
package app.core;

public enum ErrorCode2 {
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
    UNEXPECTED
}
