/*
 * Stand-in for Firebase's wake lock holder: the wake lock that keeps the device awake while a
 * service started for a push message begins its work.
 */
package app.core;

import android.content.Context;

public final class WakeLockHolder extends m54 {
    public WakeLockHolder(Context context) {
        super(context, "wake:com.google.firebase.iid.WakeLockHolder");
    }
}
