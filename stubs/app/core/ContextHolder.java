/*
 * Stand-in for Play services' package-manager wrapper lookup: from(context) gives the wrapper of
 * the application context, whose context answers package queries.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    private ContextHolder(Context context) {
        this.context = context;
    }

    public static ContextHolder from(Context context) {
        Context app = context.getApplicationContext();
        return new ContextHolder(app != null ? app : context);
    }
}
