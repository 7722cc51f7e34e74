/*
 * Why a compute API call failed, as the compute client maps transport failures and HTTP statuses.
 */
package app.core;

public enum ComputeErrorCode {
    SIGN_IN_REQUIRED,
    NOT_CONNECTED,
    UNTRUSTED_CERTIFICATE,
    INVALID_RESPONSE,
    UNSAFE_HANDOFF_URL,
    INSUFFICIENT_FUNDS,
    FORBIDDEN_ENFORCED,
    UNSUPPORTED,
    CONFLICT,
    STOCKOUT,
    RATE_LIMITED,
    SERVER
}
