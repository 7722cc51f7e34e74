/*
 * Stands in for Firebase's app object as bundled into app.core, with no Firebase project behind
 * it: the application context, the app id, and the key its stored data are named by.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessState {
    // The apps by name, under LOCK (AppStateNotifier walks them when the process's state changes).
    public static final Object LOCK = new Object();
    public static final Map INSTANCES = new HashMap();

    // Automatic resource management is off until set; the background-state listeners
    // (ObserverEntry) and the heartbeat controller (a UserUnlockWatcher), which only a component
    // registry gives, are none here.
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public LazyWorker watcher;
    public final Context appContext;
    private final String name;
    private final String appId;

    public ProcessState(Context appContext, String name, String appId) {
        this.appContext = appContext;
        this.name = name;
        this.appId = appId;
    }

    public String getAppId() {
        ensureInitialized();
        return appId;
    }

    // An app here is never deleted, so it is always usable.
    public void ensureInitialized() {
    }

    // The key under which this app's data are stored.
    public String getValue() {
        return name + "+" + appId;
    }
}
