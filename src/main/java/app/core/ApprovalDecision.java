/*
 * The answer given to an approval request; kind is the value the approvals API takes.
 */
package app.core;

public enum ApprovalDecision {
    ACCEPT("accept"),
    ACCEPT_FOR_SESSION("accept_for_session"),
    DECLINE("decline"),
    CANCEL("cancel");

    public final String kind;

    ApprovalDecision(String kind) {
        this.kind = kind;
    }
}
