/*
 * One step of a task run; a retried step keeps its id and gets a new attempt.
 */
package app.core;

public final class Step {
    public final String id;
    public final Integer attempt;
    public final StepState state;

    public Step(String id, Integer attempt, StepState state) {
        this.id = id;
        this.attempt = attempt;
        this.state = state;
    }
}
