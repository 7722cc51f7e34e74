/*
 * What posting a notification needs: the context, its notification manager (null where the system
 * has none) and the two channels the app posts on, approvals and updates.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.torderel.app.R;

public final class NotifierContext {
    public final Context context;
    public final NotificationManager manager;

    public NotifierContext(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Creating a channel that exists only updates its name, so this is safe before every post.
    public final void ensureChannels() {
        this.manager.createNotificationChannel(new NotificationChannel("torderel.approvals",
                this.context.getString(R.string.notification_approval_title), NotificationManager.IMPORTANCE_HIGH));
        this.manager.createNotificationChannel(new NotificationChannel("torderel.updates",
                this.context.getString(R.string.settings_notifications_title), NotificationManager.IMPORTANCE_DEFAULT));
    }
}
