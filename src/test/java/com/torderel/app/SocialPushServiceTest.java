package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

// A push message delivered to the service the way the push host delivers it becomes a call
// notification that opens MainActivity; without a stored registration nothing is shown.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialPushServiceTest {
    private List<Notification> deliver(String kind, String callId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("kind", kind);
        intent.putExtra("callId", callId);
        Robolectric.buildService(SocialPushService.class, intent).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void callMessageBecomesCallNotification() {
        RuntimeEnvironment.getApplication().getSharedPreferences("social-push", 0).edit().putString("registration", "reg-1").commit();
        List<Notification> shown = deliver("call", "c-7");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Video call", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("reg-1", opened.getStringExtra("registration"));
        assertEquals("c-7", opened.getStringExtra("callId"));
    }

    @Test
    public void messageWithoutRegistrationShowsNothing() {
        assertTrue(deliver("message", null).isEmpty());
    }
}
