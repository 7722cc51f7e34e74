/*
 * On API 33 and later the system sends back gestures to the window's OnBackInvokedDispatcher; this
 * hands them on to the activity's own back handling.
 */
package app.core;

import android.window.OnBackInvokedDispatcher;

public final class Api33Helper {
    public static void registerCallback(BaseActivity activity) {
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, activity::onBackPressed);
    }
}
