/*
 * The words of the compute provision sheet's status line (PodSheetLambda 0), one string for each
 * StatusLabel, and of a pod's status (its card and the quick sheet's), one for each PodStatus.
 */
package app.core;

import com.torderel.app.R;

public final class StatusStrings {
    private StatusStrings() {
    }

    public static int statusResId(StatusLabel label) {
        switch (label) {
            case CHOOSE:
                return R.string.compute_provision_choose;
            case READY:
                return R.string.compute_provision_ready;
            default:
                return R.string.compute_provision_starting;
        }
    }

    public static int podStatusResId(PodStatus status) {
        switch (status) {
            case PROVISIONING:
                return R.string.compute_status_provisioning;
            case STARTING:
                return R.string.compute_status_starting;
            case RUNNING:
                return R.string.compute_status_running;
            case PAUSING:
                return R.string.compute_status_pausing;
            case PAUSED:
                return R.string.compute_status_paused;
            case RESUMING:
                return R.string.compute_status_resuming;
            case RELEASING:
                return R.string.compute_status_releasing;
            case RELEASED:
                return R.string.compute_status_released;
            case FAILED:
                return R.string.compute_status_failed;
            default:
                return R.string.compute_status_failed_integrity;
        }
    }
}
