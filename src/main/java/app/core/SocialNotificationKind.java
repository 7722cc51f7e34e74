/*
 * The kinds of social push message that SocialPushService shows: each has the key the message
 * names it by and the text its notification shows.
 */
package app.core;

import com.torderel.app.R;

public enum SocialNotificationKind {
    MESSAGE("message", R.string.social_messages),
    CALL("call", R.string.social_video_call);

    public static final SocialNotificationKind DEFAULT = MESSAGE;

    public final String key;
    public final int labelRes;

    SocialNotificationKind(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    // The kind a message names, or null for an unknown kind or a call without a call id.
    public static SocialNotificationKind parse(String key, String callId) {
        for (SocialNotificationKind kind : values()) {
            if (kind.key.equals(key)) {
                return kind != CALL || (callId != null && !callId.isEmpty()) ? kind : null;
            }
        }
        return null;
    }
}
