/*
 * Stands in for a renamed holder of small library helpers: a null check that names what is
 * missing (checkNotNull), kotlin.math's roundToInt and CoroutineScope(context) (wrap).
 */
package app.core;

import kotlin.math.MathKt;

public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static kotlinx.coroutines.CoroutineScope wrap(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
