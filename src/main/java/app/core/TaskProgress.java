/*
 * Reported progress of an assigned task: the frontier reached, the kind of evidence behind it,
 * the response attempted, whether a sibling task settled it, the retry token and a state that
 * overrides the task's own.
 */
package app.core;

public final class TaskProgress {
    public final String frontier;
    public final Enum evidence;
    public final InviteResponse attempted;
    public final boolean sibling;
    public final String retry;
    public final String stateOverride;

    public TaskProgress(String frontier, Enum evidence, InviteResponse attempted, boolean sibling, String retry, String stateOverride) {
        this.frontier = frontier;
        this.evidence = evidence;
        this.attempted = attempted;
        this.sibling = sibling;
        this.retry = retry;
        this.stateOverride = stateOverride;
    }
}
