/*
 * Stands in for Kotlin's failure helpers under a shrunk name: j is a `when` with no matching
 * branch, n a decoder of the wrong format (kotlinx.serialization's check, the message followed by
 * the decoder's class).
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;

public final class r41 {
    private r41() {
    }

    public static void j() {
        throw new NoWhenBranchMatchedException();
    }

    public static void n(KClass type, String message) {
        throw new IllegalStateException(message + type);
    }

    /** Logs a failure that is not thrown. */
    public static void l(String message) {
        android.util.Log.w("AppUtils", message);
    }
}
