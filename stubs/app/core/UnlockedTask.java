/*
 * The heartbeat work a UserUnlockWatcher schedules once the user is unlocked: kind 0 reads the
 * stored heartbeats for the request header, kind 1 stores today's. Firebase's heartbeat storage
 * is not served here and nothing in the app records heartbeats, so it fails plainly.
 */
package app.core;

import java.util.concurrent.Callable;

public final class UnlockedTask implements Callable {
    public final int kind;
    public final UserUnlockWatcher watcher;

    public UnlockedTask(int kind, UserUnlockWatcher watcher) {
        this.kind = kind;
        this.watcher = watcher;
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("Firebase's heartbeat storage is not available");
    }
}
