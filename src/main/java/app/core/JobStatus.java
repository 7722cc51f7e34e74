/*
 * An enum of four job states with no fields or behavior.
 */
package app.core;

public enum JobStatus {
    PENDING,
    SUBMITTED,
    FAILED,
    COMPLETED
}
