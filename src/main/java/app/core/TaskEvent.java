/*
 * A task run that finished, notified as complete or failed.
 */
package app.core;

public final class TaskEvent implements NotificationEvent {
    public final String taskId;
    public final String runId;
    public final String taskName;
    public final boolean succeeded;

    public TaskEvent(String taskId, String runId, String taskName, boolean succeeded) {
        this.taskId = taskId;
        this.runId = runId;
        this.taskName = taskName;
        this.succeeded = succeeded;
    }
}
