/*
 * A request from a running session to approve a command, file change, network use or tool call,
 * as the approvals API sends it: what it is, how risky, who asked, which answers it allows and
 * until when. The approval sheet reads the subject's reason, target, gateway and input, and the
 * sections it shows, in order, from the fields below.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApprovalRequest {
    public final String id;
    public final String sessionId;
    public final String turnId;
    public final ApprovalKind kind;
    public final RiskLevel risk;
    public final String title;
    public final Map subject;
    public final List options;
    public final Long expiresAtMs;
    public final String workerEpoch;
    public final String hash;
    public final ApprovalInitiator initiator;

    public final String displayName;
    public final Long expiresAt;
    public final boolean allowsSession;
    public final String reason;
    public final String target;
    public final String gateway;
    public final String input;
    public final String initiatorName;
    public final String initiatorDevice;
    public final String initiatorDetail;
    public final List sections;

    public ApprovalRequest(String id, String sessionId, String turnId, ApprovalKind kind, RiskLevel risk, String title, Map subject,
            List options, Long expiresAtMs, String workerEpoch, String hash, ApprovalInitiator initiator) {
        this.id = id;
        this.sessionId = sessionId;
        this.turnId = turnId;
        this.kind = kind;
        this.risk = risk;
        this.title = title;
        this.subject = subject;
        this.options = options;
        this.expiresAtMs = expiresAtMs;
        this.workerEpoch = workerEpoch;
        this.hash = hash;
        this.initiator = initiator;
        this.displayName = title;
        this.expiresAt = expiresAtMs;
        this.allowsSession = options.contains(ApprovalOption.ACCEPT_FOR_SESSION);
        this.reason = text("reason");
        this.target = subject.get("target") != null ? text("target") : null;
        this.gateway = subject.get("gateway") != null ? text("gateway") : null;
        this.input = text("input");
        this.initiatorName = initiator != null ? initiator.id : null;
        this.initiatorDevice = initiator != null ? initiator.nodeId : null;
        this.initiatorDetail = initiator != null ? initiator.kind : null;
        ArrayList shown = new ArrayList();
        shown.add("reason");
        if (target != null) {
            shown.add("target");
        }
        if (initiator != null) {
            shown.add("initiator");
        }
        shown.add("risk");
        shown.add("input");
        this.sections = shown;
    }

    private String text(String key) {
        Object value = subject.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * What answering with decision does: "send" sends it at once; accepting a high-risk request
     * first asks to "confirm"; accepting for the session needs the full input opened (expanded),
     * else it reports "review", and a request that offers no session acceptance gives
     * "unavailable".
     */
    public static String resolveAction(ApprovalRequest request, ApprovalDecision decision, boolean expanded) {
        if (decision == ApprovalDecision.ACCEPT_FOR_SESSION) {
            if (!request.allowsSession) {
                return "unavailable";
            }
            return expanded ? "send" : "review";
        }
        if (decision == ApprovalDecision.ACCEPT && request.risk == RiskLevel.HIGH) {
            return "confirm";
        }
        return "send";
    }

    public static String nextAction(ApprovalRequest request, ApprovalDecision decision, boolean expanded) {
        return resolveAction(request, decision, expanded);
    }
}
