/*
 * Where a task step stands; WAITING means it waits on an approval gate.
 */
package app.core;

public enum StepState {
    QUEUED,
    RUNNING,
    WAITING,
    SUCCEEDED,
    FAILED,
    CANCELLED
}
