/*
 * Stands in for Firebase's app object as bundled into app.core, with no Firebase project behind
 * it: the application context, the app id, and the key its stored data are named by.
 */
package app.core;

import android.content.Context;

public final class ProcessState {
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
