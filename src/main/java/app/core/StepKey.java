/*
 * Identifies one attempt of one step of a run, so that a retry counts as a new step.
 */
package app.core;

import java.util.Objects;

public final class StepKey {
    public final String sessionId;
    public final String stepId;
    public final Integer attempt;

    public StepKey(String sessionId, String stepId, Integer attempt) {
        this.sessionId = sessionId;
        this.stepId = stepId;
        this.attempt = attempt;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StepKey)) {
            return false;
        }
        StepKey that = (StepKey) other;
        return sessionId.equals(that.sessionId) && stepId.equals(that.stepId) && Objects.equals(attempt, that.attempt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, stepId, attempt);
    }
}
