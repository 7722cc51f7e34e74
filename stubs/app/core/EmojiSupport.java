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
    // The same list and handler under the names the metadata loader's callback uses.
    public final ArrayList pending = pendingCallbacks;
    public final Handler handler = mainHandler;
    // The glyph checker and flags an emoji processor is built with; none are configured here.
    public Object checker;
    public int flags;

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

    /** The metadata failed to load: the state becomes failed and the waiting callbacks are told. */
    public void onLoadFailed(Throwable cause) {
        ArrayList list = new ArrayList();
        lock.writeLock().lock();
        try {
            state = 2;
            list.addAll(pendingCallbacks);
            pendingCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new CallbackTask3(list, state, cause));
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
