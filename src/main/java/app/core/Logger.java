/*
 * Logs the failures that the app's code reports instead of throwing: a search that found no
 * element, an unexpected case, a reflective call that failed. Each call writes one line to the
 * Android log and returns, so the caller goes on with its own fallback; throwNoBranch alone throws.
 */
package app.core;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

public final class Logger {
    private static final String TAG = "torderel";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void log() {
        log("Unexpected state.");
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void warn() {
        log("Unknown case.");
    }

    public static void warn(String message, Object subject, Throwable cause) {
        Log.w(TAG, message + subject, cause);
    }

    public static void noSuchElement() {
        error("Collection is empty.");
    }

    public static void onUnhandled() {
        log("Unhandled element.");
    }

    public static void reportUnexpected() {
        log("Unexpected element.");
    }

    public static void unreachable() {
        error("No branch matched.");
    }

    public static void throwNoBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
