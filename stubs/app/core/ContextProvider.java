/*
 * Stands in for the injection module that provides the application Context to the bundled
 * components that need one.
 */
package app.core;

import android.content.Context;

public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
