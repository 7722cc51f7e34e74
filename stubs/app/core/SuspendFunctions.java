/*
 * Stands in for a renamed holder of small library helpers: a null check that names what is
 * missing (checkNotNull) and kotlin.math's roundToInt.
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

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
