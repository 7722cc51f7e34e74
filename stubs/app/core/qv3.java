/*
 * Stand-in for Compose's TextUnit helpers under their shrunk name: c is the unspecified unit, a
 * compares two packed units.
 */
package app.core;

public final class qv3 {
    public static final long c = TextUnits.UNSPECIFIED;

    private qv3() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
