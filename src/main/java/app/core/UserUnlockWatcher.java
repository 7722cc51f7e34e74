/*
 * Gates background work on the device user being unlocked, checked through UserManager on every
 * call. While the user is locked, fetchIfUnlocked returns DelayProvider.immediate with an empty
 * string; otherwise it schedules an UnlockedTask built with 0 on the executor. runIfUnlocked gives
 * an immediate null result when the task set is empty or the user is locked. Otherwise it
 * schedules an UnlockedTask built with 1. The LazyWorker is built from the context and the str
 * argument.
 */
package app.core;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UserUnlockWatcher implements ServiceLifecycle, ServiceInitializer {
    public final LazyWorker lazyWorker;
    public final Set tasks;
    public final Executor executor;
    public final TaskSource dispatcher;
    public final Context context;

    public UserUnlockWatcher(Context context, String str, Set set, TaskSource dispatcher, Executor executor) {
        this.lazyWorker = new LazyWorker(new WorkerFactory(1, context, str));
        this.tasks = set;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.context = context;
    }

    public final Task fetchIfUnlocked() {
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            return DelayProvider.immediate("");
        }
        UnlockedTask unlockedTask = new UnlockedTask(0, this);
        return DelayProvider.scheduleOn(this.executor, unlockedTask);
    }

    public final void runIfUnlocked() {
        // An empty task set returns before the unlock check, so no system service is queried.
        if (this.tasks.size() <= 0) {
            DelayProvider.immediate(null);
            return;
        }
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            DelayProvider.immediate(null);
            return;
        }
        UnlockedTask unlockedTask = new UnlockedTask(1, this);
        DelayProvider.scheduleOn(this.executor, unlockedTask);
    }

    // Called when the app comes to the foreground: records a heartbeat if the user is unlocked.
    public final void onForeground() {
        runIfUnlocked();
    }
}
