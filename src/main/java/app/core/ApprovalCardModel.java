/*
 * An approval request as AppHelpers2.ApprovalCard shows it: the request itself (the card's
 * content, ScreenRenderer kind 1, reads it as one) with the localized label of the card's free
 * answer.
 */
package app.core;

public final class ApprovalCardModel extends ApprovalRequest {
    public final String otherLabel;

    public ApprovalCardModel(ApprovalRequest request, String otherLabel) {
        super(request.id, request.sessionId, request.turnId, request.kind, request.risk, request.title, request.subject,
                request.options, request.expiresAtMs, request.workerEpoch, request.hash, request.initiator);
        this.otherLabel = otherLabel;
    }
}
