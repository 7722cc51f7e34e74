/*
 * The words of the compute provision sheet's status line (PodSheetLambda 0), one string for each
 * StatusLabel.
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
}
