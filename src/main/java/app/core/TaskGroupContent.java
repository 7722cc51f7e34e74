/*
 * A workspace's task group in a desktop session's list (SessionFactsBuilder): one conversation row
 * a task, with the number of requests waiting on it; a row's click hands its task to taskAction.
 */
package app.core;

import java.util.List;

public final class TaskGroupContent implements tb1 {
    public final List tasks;
    public final ThemeColors colors;
    public final DeviceInfo info;
    public final long timestamp;
    public final ob1 taskAction;
    public final ja2 uiState;
    public final int kind;

    public TaskGroupContent(List tasks, ThemeColors colors, DeviceInfo info, long timestamp, ob1 taskAction, ja2 uiState, int kind) {
        this.tasks = tasks;
        this.colors = colors;
        this.info = info;
        this.timestamp = timestamp;
        this.taskAction = taskAction;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object d(Object itemScope, Object composer, Object changed) {
        gf0 c = (gf0) composer;
        DesktopsState state = (DesktopsState) uiState.getValue();
        for (Object item : tasks) {
            RemoteTask task = (RemoteTask) item;
            // Keyed by the task, so a row keeps its slots when the tasks above it change.
            c.startMovableGroup(-1, task.id);
            db1 onClick = () -> taskAction.h(task);
            AppHelpers2.DesktopConversationRow(task, info.pendingRequestsFor(task.id).size(), state, timestamp, onClick, c, 0);
            c.endMovableGroup();
        }
        return UnitValue.INSTANCE;
    }
}
