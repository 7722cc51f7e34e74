/*
 * Why a gateway approval or decision failed: the server refused it (with its own message), the
 * approval expired, was forbidden or is gone, or the decision could not be sent.
 */
package app.core;

public enum ApprovalError {
    SERVER,
    APPROVAL_EXPIRED,
    APPROVAL_FORBIDDEN,
    APPROVAL_GONE,
    DECISION_FAILED
}
