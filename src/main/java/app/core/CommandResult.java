/*
 * What a remote desktop reports back for a command it ran: the task and the turn it started or
 * answered, each "" when there is none. DesktopsState reads them to find the decision a room
 * request waits on.
 */
package app.core;

public final class CommandResult {
    public final String taskId;
    public final String turnId;

    public CommandResult(String taskId, String turnId) {
        this.taskId = taskId;
        this.turnId = turnId;
    }
}
