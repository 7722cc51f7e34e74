/*
 * Stands in for AndroidX core's HandlerCompat as bundled into app.core: a handler whose messages
 * are not held back by display sync barriers where the platform allows it.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static Handler forLooper(Looper looper) {
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }
}
