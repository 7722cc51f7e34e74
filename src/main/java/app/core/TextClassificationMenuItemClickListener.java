/*
 * Sends a RemoteAction's PendingIntent when its menu item is clicked and always reports the click
 * as handled.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class TextClassificationMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction remoteAction;

    public TextClassificationMenuItemClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = this.remoteAction.getActionIntent();
            // On API 34 and later the intent is sent with an options bundle built by
            // ActivityOptionsApi34, and a cancelled intent is only logged.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle());
                    return true;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                    return true;
                }
            }
            // Below API 34 the intent is sent without options; a cancelled one is logged the same
            // way.
            actionIntent.send();
            return true;
        } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification", "error sending pendingIntent: " + this.remoteAction.getActionIntent() + " error: " + e);
            return true;
        } catch (Throwable th) {
            // Rethrows any other failure unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
