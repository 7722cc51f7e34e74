/*
 * Stand-in for Compose's AnnotatedString range tests under their shrunk name: b is whether two
 * ranges intersect (they overlap, or one holds the other).
 */
package app.core;

public final class ym {
    private ym() {
    }

    public static boolean b(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd)
                || contains(rStart, rEnd, lStart, lEnd);
    }

    // base holds target; an empty target at base's end counts only when base is empty too.
    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }
}
