/*
 * Makes what a LazyWorker holds; kind 1 is Firebase's heartbeat storage for an app's persistence
 * key, which is not served here (nothing in the app records heartbeats), so it fails plainly.
 */
package app.core;

import android.content.Context;
import java.util.function.Supplier;

public final class WorkerFactory implements Supplier {
    public final int kind;
    public final Context context;
    public final String key;

    public WorkerFactory(int kind, Context context, String key) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Firebase's heartbeat storage is not available");
    }
}
