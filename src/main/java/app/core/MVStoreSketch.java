/*
 * Reads the values an activity was started with (RequestHook 3, over the main activity).
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public final class MVStoreSketch {
    private MVStoreSketch() {
    }

    // The extras of the activity's start intent, or null when it has none.
    public static Object readFields(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null ? intent.getExtras() : null;
    }
}
