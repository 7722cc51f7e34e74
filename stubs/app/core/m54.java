/*
 * Stand-in for Play services' wake lock (com.google.android.gms.stats.WakeLock): a partial wake
 * lock that a is acquire with a timeout and release gives back.
 */
package app.core;

import android.content.Context;
import android.os.PowerManager;

public class m54 {
    // Firebase holds the lock for at most a minute while a woken service starts.
    private static final long TIMEOUT_MILLIS = 60000L;

    public final Object lock = new Object();
    public boolean referenceCounted;
    public final String tag;
    // 1 once a timeout has released the holds that were left.
    public int state;
    private final PowerManager.WakeLock wakeLock;

    public m54(Context context, String tag) {
        this.tag = tag;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = manager != null ? manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag) : null;
    }

    public final void a() {
        synchronized (lock) {
            if (wakeLock != null) {
                wakeLock.setReferenceCounted(referenceCounted);
                wakeLock.acquire(TIMEOUT_MILLIS);
            }
        }
    }

    public final void release() {
        synchronized (lock) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public final boolean isHeld() {
        synchronized (lock) {
            return wakeLock != null && wakeLock.isHeld();
        }
    }

    /** Releases every hold that is left. */
    public final void finish() {
        synchronized (lock) {
            while (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
