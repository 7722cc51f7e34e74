/*
 * Stands in for AndroidX's profile installer receiver, which is not served here: the receiver
 * whose result code reports how a profile install went. No profile is installed off a device.
 */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
