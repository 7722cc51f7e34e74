/*
 * Splits a count of tenths into whole units and a leftover tenth digit.
 */
package app.core;

public final class TenthsDuration {
    public static final TenthsDuration INFINITE = new TenthsDuration(4611686018427387903L, true);
    public final long wholePart;
    public final long fraction;

    public TenthsDuration(long tenths, boolean isInfinite) {
        // 37 gives wholePart 3 and fraction 7; Java truncation makes -37 give -3 and -7.
        this.wholePart = tenths / 10;
        this.fraction = tenths % 10;
    }
}
