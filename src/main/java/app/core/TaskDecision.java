/*
 * The first answer to a task assignment: the id and digest of the answering event and the
 * decision, "accept" or "decline".
 */
package app.core;

public final class TaskDecision {
    public final String eventId;
    public final String eventHash;
    public final String decision;

    public TaskDecision(String eventId, String eventHash, String decision) {
        this.eventId = eventId;
        this.eventHash = eventHash;
        this.decision = decision;
    }
}
