/*
 * The decision job's view of GatewayState: copy under the names it uses (phase is the decision
 * activity, busy the failed request's HTTP status), and DecisionOutcome, the failure kinds with
 * their retryable flag.
 */
package app.core

typealias DecisionOutcome = FailureKind2

fun GatewayState.copy(
    phase: DecisionStatus = activity,
    approvals: List<ApprovalRequest> = this.approvals,
    busy: Int = failureStatus,
    failure: ApprovalError? = this.failure,
): GatewayState = GatewayState(
    this.phase, host, presence, phase, configuration, attachedDevices, decidedBy, gatewayError, failure, busy,
    sessions, sessionId, draft, sending, sendUnconfirmed, historyIncomplete, lastAppliedSeq, replayAfter,
    messages, approvals, this.busy, previousRegistrationUnconfirmed, receivedShare, receivedShareCount,
)
