/*
 * Stands in for AndroidX emoji2's EmojiCompat as bundled into app.core. No emoji font is served
 * here, so it is never configured and the platform draws emoji itself.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiSupport {
    private static volatile EmojiSupport instance;

    // The load state (0 default, 1 loaded, 2 failed) and the init callbacks that wait for it,
    // both guarded by lock; waiting callbacks are told on the main thread.
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int state;
    public final ArrayList pendingCallbacks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiSupport get() {
        EmojiSupport support = instance;
        if (support == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return support;
    }

    public void load() {
    }

    public int currentState() {
        lock.readLock().lock();
        try {
            return state;
        } finally {
            lock.readLock().unlock();
        }
    }
}
