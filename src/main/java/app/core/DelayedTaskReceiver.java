/*
 * Broadcast receiver that hands its ConnectivityTask to the owner's executor once the task reports
 * ready, then unregisters itself and forgets the task.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class DelayedTaskReceiver extends BroadcastReceiver {
    public ConnectivityTask scheduler;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        // A null field means the task was already handed off, so later broadcasts do nothing.
        if (scheduler == null) {
            return;
        }

        // A task that is not ready leaves the receiver registered for the next broadcast.
        if (!scheduler.isReady()) {
            return;
        }

        // Schedule executor task to run immediately
        ConnectivityTask task = this.scheduler;
        task.owner.executor.schedule(task, 0L, TimeUnit.SECONDS);

        // unregister
        context.unregisterReceiver(this);

        // drop the task
        this.scheduler = null;
    }
}
