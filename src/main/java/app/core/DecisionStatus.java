/*
 * What the gateway is doing, by ordinal as the status screen labels it: idle, attaching devices
 * (ATTACHED counts them), waiting, streaming, working, ready, cancelled, and the stages of an
 * approval, or an error.
 */
package app.core;

public enum DecisionStatus implements GatewayActivity {
    IDLE,
    ATTACHING,
    ATTACHED,
    WAITING,
    STREAMING,
    WORKING,
    READY,
    CANCELLED,
    APPROVAL_PENDING,
    DECISION_SENT,
    APPROVAL_RESOLVED,
    APPROVAL_EXPIRED,
    APPROVAL_CANCELLED,
    ERROR
}
