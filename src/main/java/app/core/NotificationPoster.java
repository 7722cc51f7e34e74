/*
 * Dispatches one input object according to kind, and returns Unit.INSTANCE in every case except an
 * unrecognised notification event. For kind 0 it turns a NotificationEvent into a posted
 * notification. It first checks that posting is possible, then builds a
 * RedactedNotificationPayload for the event type, then builds a redacted public notification and
 * attaches it to the full one before calling notify. Kind 1 enqueues a Command on a CommandQueue,
 * and any other kind forwards a Signal's value to a SignalHandler. All three branches read the
 * same target field, cast to the type that branch needs.
 */
package app.core;

import kotlin.Unit;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torderel.app.MainActivity;
import com.torderel.app.R;
import kotlin.Result.Failure;

public final class NotificationPoster extends ActionBase implements Transform {
    public final int kind;

    /**
     * The target field must match kind: a NotifierContext for 0, a CommandQueue for 1 and a
     * SignalHandler otherwise. Any other pairing makes the casts in transform throw
     * ClassCastException.
     */
    public NotificationPoster(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override // app.core.Transform
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                NotificationEvent notificationEvent = (NotificationEvent) obj;
                notificationEvent.getClass();
                NotifierContext notifierContext = (NotifierContext) this.target;
                Context context = notifierContext.context;
                NotificationManager notificationManager = notifierContext.manager;
                // Below API 33 no runtime permission is checked. If the manager is missing,
                // permission is denied or notifications are off, nothing is posted and
                // Unit.INSTANCE is still returned.
                if (notificationManager != null && ((Build.VERSION.SDK_INT < 33 || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) && notificationManager.areNotificationsEnabled())) {
                    notifierContext.ensureChannels();
                    StringResolver stringResolver = new StringResolver(3, notifierContext);
                    // The redacted text is resolved once and becomes the publicBody of every
                    // payload below.
                    String str = (String) stringResolver.resolve(R.string.notification_lockscreen_redacted, new Object[0]);
                    RedactedNotificationPayload payload;
                    if (notificationEvent instanceof PendingApproval) {
                        PendingApproval pendingApproval = (PendingApproval) notificationEvent;
                        // Device and task names go through CoroutineUtils.sanitize before being
                        // formatted into the body.
                        String deviceName = CoroutineUtils.sanitize(pendingApproval.deviceName);
                        // The notification id is the hashCode of this key; for example deviceId
                        // "d1" and decisionId "7" give "approval:d1:7". The same device and
                        // decision always yield the same id, so a repeated event replaces the
                        // earlier notification, while unrelated keys can still collide.
                        String str2 = "approval:" + pendingApproval.deviceId + ":" + pendingApproval.decisionId;
                        payload = new RedactedNotificationPayload(str2.hashCode(), "torderel.approvals", (String) stringResolver.resolve(R.string.notification_approval_title, new Object[0]), (String) stringResolver.resolve(R.string.notification_approval_body, new String[]{deviceName}), str);
                    } else if (notificationEvent instanceof TaskEvent) {
                        TaskEvent taskEvent = (TaskEvent) notificationEvent;
                        String taskName = CoroutineUtils.sanitize(taskEvent.taskName);
                        boolean z = taskEvent.succeeded;
                        // succeeded selects the complete or the failed title and body as a pair.
                        int i = z ? R.string.notification_task_complete_title : R.string.notification_task_failed_title;
                        int i2 = z ? R.string.notification_task_complete_body : R.string.notification_task_failed_body;
                        String str3 = "task:" + taskEvent.taskId + ":" + taskEvent.runId;
                        payload = new RedactedNotificationPayload(str3.hashCode(), "torderel.updates", (String) stringResolver.resolve(i, new Object[0]), (String) stringResolver.resolve(i2, new String[]{taskName}), str);
                    } else if (notificationEvent instanceof ProactiveEvent) {
                        String str4 = "proactive:" + ((ProactiveEvent) notificationEvent).id;
                        payload = new RedactedNotificationPayload(str4.hashCode(), "torderel.updates", (String) stringResolver.resolve(R.string.notification_proactive_title, new Object[0]), (String) stringResolver.resolve(R.string.notification_proactive_body, new Object[0]), str);
                    } else {
                        // Unknown event types are only logged and make transform return null
                        // instead of Unit.INSTANCE.
                        Logger.warn();
                        return null;
                    }
                    Intent intent = new Intent(context, (Class<?>) MainActivity.class);
                    intent.setFlags(603979776);
                    int i3 = payload.notificationId;
                    // The notification id doubles as the request code, so each notification gets
                    // its own PendingIntent instead of sharing one.
                    PendingIntent activity = PendingIntent.getActivity(context, i3, intent, 67108864 | 134217728);
                    String str5 = payload.channelId;
                    Notification.Builder builder = new Notification.Builder(context, str5);
                    int i4 = R.drawable.ic_shield_lock;
                    // lock screen shows only the app name and a redacted text
                    Notification publicNotification = builder.setSmallIcon(i4).setContentTitle(context.getString(R.string.app_name)).setContentText(payload.publicBody).setVisibility(1).build();
                    publicNotification.getClass();
                    // The full notification cancels itself when tapped, opens MainActivity through
                    // the pending intent and carries publicNotification as its public version.
                    Notification notificationBuild = new Notification.Builder(context, str5).setSmallIcon(i4).setContentTitle(payload.title).setContentText(payload.body).setAutoCancel(true).setVisibility(0).setPublicVersion(publicNotification).setContentIntent(activity).build();
                    notificationBuild.getClass();
                    Object result;
                    // Any exception from notify is caught and wrapped in a Failure, so a failed
                    // post never escapes transform.
                    try {
                        notificationManager.notify(i3, notificationBuild);
                        result = Boolean.TRUE;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    Boolean bool = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                }
                return Unit.INSTANCE;
            case 1:
                ((CommandQueue) this.target).enqueue((Command) obj);
                return Unit.INSTANCE;
            default:
                int i5 = ((Signal) obj).value;
                ((SignalHandler) this.target).onSignal(i5);
                return Unit.INSTANCE;
        }
    }
}
