/*
 * Describes one pending remote decision and classifies it for the client. The constructor sets up
 * two lazy values from this decision, computed on first use: one is read by isSkippable as a
 * NetworkMode auto-answer, and the other is returned by getTurnState. isSkippable relies on
 * isApprovalPrompt, which in turn rules out gate decisions. equals, hashCode and toString use only
 * the nine constructor fields, never the lazy ones.
 */
package app.core;

import java.util.List;

public final class RemoteDecision {
    public final String id;
    public final String threadId;
    public final String turnId;
    public final String digest;
    public final DecisionKind kind;
    public final String title;
    public final String detail;
    public final boolean canAccept;
    public final List questions;
    public final LazyValue lazyAutoAnswer;
    public final LazyValue turnState;

    public RemoteDecision(String id, String threadId, String turnId, String digest, DecisionKind kind, String title, String detail, boolean canAccept, List questions) {
        // Only detail is null-checked, though equals calls equals directly on id, threadId,
        // turnId, digest, title and questions.
        detail.getClass();
        this.id = id;
        this.threadId = threadId;
        this.turnId = turnId;
        this.digest = digest;
        this.kind = kind;
        this.title = title;
        this.detail = detail;
        this.canAccept = canAccept;
        this.questions = questions;
        // The integer passed to LazyInitializer selects which value it produces, 1 for the
        // auto-answer and 2 for the turn state. Neither runs until getValue is first called.
        LazyInitializer lazyInitializer = new LazyInitializer(this, 1);
        this.lazyAutoAnswer = new LazyValue(lazyInitializer);
        LazyInitializer lazyInitializer2 = new LazyInitializer(this, 2);
        this.turnState = new LazyValue(lazyInitializer2);
    }

    public final CommandBoundary getTurnState() {
        return (CommandBoundary) this.turnState.getValue();
    }

    public final boolean isSkippable() {
        // Skippable when the id starts with desktop-, or when the decision is an approval prompt
        // whose auto-answer is null. The lazy auto-answer is only forced when the second test is
        // reached.
        return StringUtils.startsWith(this.id, "desktop-", false) || (isApprovalPrompt() && ((NetworkMode) this.lazyAutoAnswer.getValue()) == null);
    }

    // Open while it waits for the user: one that is answered without them is not.
    public final boolean isOpen() {
        return !isSkippable();
    }

    public final boolean isApprovalPrompt() {
        // An approval prompt needs kind APPROVAL, an id that is not a gate id, and either one of
        // the two fixed titles or a detail starting with "Tool: Bash" plus a newline. For example,
        // a gate-plan- id never qualifies, even with a matching title.
        return (this.kind != DecisionKind.APPROVAL || isGateDecision() || (!this.title.equals("Bash needs your approval") && !this.title.equals("Run a command") && !StringUtils.startsWith(this.detail, "Tool: Bash\n", false))) ? false : true;
    }

    public final boolean isGateDecision() {
        // Gate decisions are recognised only by the gate-plan- or gate-review- prefix on the id.
        return StringUtils.startsWith(this.id, "gate-plan-", false) || StringUtils.startsWith(this.id, "gate-review-", false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteDecision)) {
            return false;
        }
        RemoteDecision remoteDecision = (RemoteDecision) obj;
        return this.id.equals(remoteDecision.id) && this.threadId.equals(remoteDecision.threadId) && this.turnId.equals(remoteDecision.turnId) && this.digest.equals(remoteDecision.digest) && this.kind == remoteDecision.kind && this.title.equals(remoteDecision.title) && Equality.areEqual(this.detail, remoteDecision.detail) && this.canAccept == remoteDecision.canAccept && this.questions.equals(remoteDecision.questions);
    }

    @Override
    public final int hashCode() {
        return this.questions.hashCode() + ComposerUtil.hashBoolean(this.canAccept, ComposerUtil.hashField(ComposerUtil.hashField((this.kind.hashCode() + ComposerUtil.hashField(ComposerUtil.hashField(ComposerUtil.hashField(this.id.hashCode() * 31, this.threadId, 31), this.turnId, 31), this.digest, 31)) * 31, this.title, 31), this.detail, 31), 31);
    }

    @Override
    public final String toString() {
        return "RemoteDecision(id=" + this.id + ", threadID=" + this.threadId + ", turnID=" + this.turnId + ", digest=" + this.digest + ", kind=" + this.kind + ", title=" + this.title + ", detail=" + this.detail + ", canAccept=" + this.canAccept + ", questions=" + this.questions + ")";
    }
}
