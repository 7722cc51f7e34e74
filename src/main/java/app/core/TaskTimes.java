/*
 * How long ago a task's state was synced: that of the desktop that holds it
 * (DesktopsState.computeDelay), or, with no desktop listing it, the time since its last update.
 */
package app.core;

public final class TaskTimes {
    private TaskTimes() {
    }

    public static long syncAge(RemoteTask task, DesktopsState state, long now) {
        for (DeviceInfo device : state.devices) {
            if (device.tasks.contains(task)) {
                return state.computeDelay(device, now);
            }
        }
        return Math.max(0L, now - task.updatedAt);
    }
}
