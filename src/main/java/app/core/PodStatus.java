/*
 * Lifecycle state of a cloud compute pod, from provisioning through running and pausing to its
 * release, or a failure (FAILED_INTEGRITY when the pod's integrity check did not pass).
 */
package app.core;

public enum PodStatus {
    PROVISIONING,
    STARTING,
    RUNNING,
    PAUSING,
    PAUSED,
    RESUMING,
    RELEASING,
    RELEASED,
    FAILED,
    FAILED_INTEGRITY;

    // Only a running pod takes work.
    public final boolean isRunning() {
        return this == RUNNING;
    }

    public final boolean isUsable() {
        return this == RUNNING;
    }

    // On its way up, up, or on its way down to paused: neither paused, released nor failed.
    public final boolean isActive() {
        return this == PROVISIONING || this == STARTING || this == RUNNING || this == PAUSING || this == RESUMING;
    }
}
