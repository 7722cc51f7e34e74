/*
 * A task that waits for the device to be online. DelayedTaskReceiver holds one while it listens
 * for connectivity changes, and hands it to its owner's executor once it reports ready.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ConnectivityTask implements Runnable {
    public final Owner owner;
    private final Context context;

    protected ConnectivityTask(Owner owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    // Ready once the device has a connected network.
    public boolean isReady() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    // What runs the task: its executor.
    public static final class Owner {
        public final ScheduledExecutorService executor;

        public Owner(ScheduledExecutorService executor) {
            this.executor = executor;
        }
    }
}
