/*
 * An approval detail's decision button: hands its decision to the request's decision handler
 * (kind 6 deny, 7 confirm, 8 accept for the session).
 */
package app.core;

public final class DecisionAction implements Supplier2 {
    public final int kind;
    public final Transform onDecision;

    public DecisionAction(int kind, Transform onDecision) {
        this.kind = kind;
        this.onDecision = onDecision;
    }

    @Override
    public Object invoke() {
        ApprovalDecision decision = kind == 6 ? ApprovalDecision.DECLINE
                : kind == 7 ? ApprovalDecision.ACCEPT : ApprovalDecision.ACCEPT_FOR_SESSION;
        onDecision.transform(decision);
        return UnitValue.INSTANCE;
    }
}
