/*
 * Deletes a named SharedPreferences file through Context, after null-checking both arguments with
 * getClass.
 */
package app.core;

import android.content.Context;

public abstract class SharedPrefsUtil {

    public static final boolean deleteSharedPreferences(Context context, String name) {
        context.getClass();
        name.getClass();
        return context.deleteSharedPreferences(name);
    }
}
