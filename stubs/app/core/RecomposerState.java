/*
 * Stand-in for the Compose runtime's Recomposer.State, in the order the callers compare it.
 */
package app.core;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
