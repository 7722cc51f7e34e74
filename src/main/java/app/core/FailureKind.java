/*
 * Why a request to a service failed: the transport kinds that TransportException carries (not sent,
 * ambiguous, untrusted, oversized, server) and the kinds the inference and social clients report.
 */
package app.core;

public enum FailureKind {
    NOT_SENT,
    AMBIGUOUS,
    UNTRUSTED,
    OVERSIZED,
    SERVER,
    AUTH,
    SIGN_IN,
    SIGN_IN_REQUIRED,
    BALANCE,
    BILLING,
    MODEL,
    INCOMPLETE
}
