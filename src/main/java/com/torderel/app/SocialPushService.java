/*
 * Push message handler that turns an incoming data message into a call or social notification. It
 * acts only when the kind parses and a registration is stored in the social-push preferences.
 * Notifications must also be enabled, and on API 33+ POST_NOTIFICATIONS must be granted. The
 * notification opens MainActivity with the registration, kind and, for calls, the call id.
 * onNewToken reacts only while a registration exists and posts its work to the main thread.
 */
package com.torderel.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.core.Equality;
import app.core.IncomingMessage;
import app.core.PushTokenRefresh;
import app.core.SocialNotificationKind;

public final class SocialPushService extends FirebaseMessagingService {
   @Override
   public void onMessageReceived(IncomingMessage message) {
      String callId = (String)message.getData().get("callId");
      String kindName = (String)message.getData().get("kind");
      SocialNotificationKind.DEFAULT.getClass();
      // A null result means the kind is not recognized, and the message is dropped.
      SocialNotificationKind kind = SocialNotificationKind.parse(kindName, callId);
      if (kind != null) {
         // Without a stored registration nothing is shown. The same value is checked again just
         // before notify.
         String registration = this.getSharedPreferences("social-push", 0).getString("registration", (String)null);
         if (registration != null) {
            Context applicationContext = this.getApplicationContext();
            NotificationManager appManager = applicationContext.getSystemService(NotificationManager.class);
            // A permission result of 0 is PERMISSION_GRANTED. Below API 33 the permission check is
            // skipped.
            if (appManager != null && appManager.areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 || applicationContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0)) {
               NotificationManager manager = this.getSystemService(NotificationManager.class);
               if (manager != null) {
                  boolean isCall;
                  // Calls use their own channel with importance 4 (IMPORTANCE_HIGH); everything
                  // else uses the social channel with importance 3 (IMPORTANCE_DEFAULT).
                  if (kind == SocialNotificationKind.CALL) {
                     isCall = true;
                  } else {
                     isCall = false;
                  }

                  String channelId;
                  if (isCall) {
                     channelId = "lumora.calls";
                  } else {
                     channelId = "lumora.social";
                  }

                  int importance;
                  if (isCall) {
                     importance = 4;
                  } else {
                     importance = 3;
                  }

                  int channelLabel;
                  if (isCall) {
                     channelLabel = R.string.social_video_call;
                  } else {
                     channelLabel = R.string.social_messages;
                  }

                  String channelName = this.getString(channelLabel);
                  channelName.getClass();
                  // The channel is created on every message; creating an existing channel id
                  // leaves that channel's importance as it is.
                  NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                  manager.createNotificationChannel(channel);
                  Intent intent = new Intent(this, MainActivity.class);
                  intent.setAction("com.lumora.app.SOCIAL_NOTIFICATION");
                  // 603979776 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP, so a running
                  // MainActivity gets onNewIntent instead of a second copy.
                  intent.setFlags(603979776);
                  intent.putExtra("registration", registration);
                  intent.putExtra("kind", kind.key);
                  if (isCall) {
                     intent.putExtra("callId", callId);
                  }

                  int ordinal = kind.ordinal();
                  // The request code 740 plus the kind ordinal keeps one PendingIntent per kind.
                  // Flags 201326592 are FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, so extras from the
                  // latest message replace older ones.
                  PendingIntent contentIntent = PendingIntent.getActivity(this, 740 + ordinal, intent, 201326592);
                  // redacted version shown on the lock screen
                  Notification publicVersion = (new Notification.Builder(this, channelId)).setSmallIcon(R.drawable.ic_shield_lock).setContentTitle(this.getString(R.string.app_name)).setContentText(this.getString(R.string.notification_lockscreen_redacted)).build();
                  publicVersion.getClass();
                  // Visibility 0 is VISIBILITY_PRIVATE, so the lock screen shows the redacted
                  // public version instead of the kind label.
                  Notification.Builder builder = (new Notification.Builder(this, channelId)).setSmallIcon(R.drawable.ic_shield_lock).setContentTitle(this.getString(R.string.app_name)).setContentText(this.getString(kind.labelRes)).setContentIntent(contentIntent).setAutoCancel(true).setVisibility(0).setPublicVersion(publicVersion);
                  String category;
                  if (isCall) {
                     category = "call";
                  } else {
                     category = "msg";
                  }

                  builder = builder.setCategory(category);
                  if (isCall) {
                     // Call notifications are removed after 45 seconds.
                     builder.setTimeoutAfter(45000L);
                  }

                  Notification notification = builder.build();
                  notification.getClass();
                  // only notify if the registration is still the one the message was handled for
                  if (Equality.areEqual(this.getSharedPreferences("social-push", 0).getString("registration", (String)null), registration)) {
                     try {
                        // The fixed tag plus the kind ordinal as id means a new notification of
                        // the same kind replaces the earlier one. Any throwable from notify is
                        // caught and dropped.
                        manager.notify("lumora.social", kind.ordinal(), notification);
                     } catch (Throwable ignored) {
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public void onNewToken(String token) {
      token.getClass();
      // The token is acted on only when a registration already exists, and the work is posted to
      // the main looper.
      if (this.getSharedPreferences("social-push", 0).contains("registration")) {
         (new Handler(Looper.getMainLooper())).post(new PushTokenRefresh(this));
      }

   }
}
