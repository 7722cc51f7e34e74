/*
 * Key of one task on one device, the submission that sends the task's fields to the device.
 */
package app.core;

public final class Key2 implements Key3 {
    public final String deviceId;
    public final String taskId;

    public Key2(String deviceId, String taskId) {
        this.deviceId = deviceId;
        this.taskId = taskId;
    }

    @Override
    public String toKey() {
        return "t\u001e" + deviceId + "\u001e" + taskId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Key2)) {
            return false;
        }
        Key2 key = (Key2) other;
        return deviceId.equals(key.deviceId) && taskId.equals(key.taskId);
    }

    @Override
    public int hashCode() {
        return deviceId.hashCode() * 31 + taskId.hashCode();
    }

    @Override
    public String toString() {
        return "Task(deviceId=" + deviceId + ", taskId=" + taskId + ")";
    }
}
