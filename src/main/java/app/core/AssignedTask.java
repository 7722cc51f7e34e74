/*
 * A board task assigned through a team, as a sync listing reads it: the team, the task, the row id
 * it is listed under and its progress, if any was reported.
 */
package app.core;

public final class AssignedTask {
    public final PageItem team;
    public final BoardTask task;
    public final String rowId;
    public final TaskProgress progress;

    public AssignedTask(PageItem team, BoardTask task, String rowId, TaskProgress progress) {
        this.team = team;
        this.task = task;
        this.rowId = rowId;
        this.progress = progress;
    }
}
