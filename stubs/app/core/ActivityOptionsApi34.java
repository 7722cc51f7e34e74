/*
 * Stands in for AndroidX core's API 34 activity options helper: lets a pending intent sent with
 * these options start its activity from the background.
 */
package app.core;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityOptionsApi34 {
    private ActivityOptionsApi34() {
    }

    public static ActivityOptions configure(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}
