/*
 * The state that CoroutineTask's deliverable check receives: once it is READY and the deliverable
 * is still wanted, the command manager marks the download done (EmptyPayload). Callers name no
 * other state.
 */
package app.core;

public enum TaskState {
    READY
}
