/*
 * Stands in for a renamed piece of Kotlin's standard library: coerceIn and until of kotlin.ranges,
 * under the names its callers use.
 */
package app.core;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }
}
