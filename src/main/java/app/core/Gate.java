/*
 * An approval gate of a task run: it holds the step with stepId at one attempt until answered.
 */
package app.core;

public final class Gate {
    public final String id;
    public final String stepId;
    public final Integer attempt;
    public final String label;

    public Gate(String id, String stepId, Integer attempt, String label) {
        this.id = id;
        this.stepId = stepId;
        this.attempt = attempt;
        this.label = label;
    }
}
