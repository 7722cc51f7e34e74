/*
 * Stands in for Compose's TextRange as bundled into app.core: a text range packed into a long,
 * start in the high 32 bits and end in the low 32 bits.
 */
package app.core;

public final class cv3 {
    private cv3() {
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    // equals
    public static boolean c(long range, long other) {
        return range == other;
    }

    // collapsed: start and end are the same position
    public static boolean d(long range) {
        return start(range) == end(range);
    }

    // max
    public static int f(long range) {
        return Math.max(start(range), end(range));
    }

    // min
    public static int g(long range) {
        return Math.min(start(range), end(range));
    }
}
