/*
 * Stands in for a renamed holder of small library helpers: a null check that names what is
 * missing (checkNotNull), kotlin.math's roundToInt and CoroutineScope(context) (wrap).
 */
package app.core;

import kotlin.math.MathKt;

public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    /** Copies the five words of a 320-bit value into dest at offset (Bouncy Castle's Nat320.copy64). */
    public static void copyInto(int offset, long[] words, long[] dest) {
        org.bouncycastle.math.raw.Nat320.copy64(words, 0, dest, offset);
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
