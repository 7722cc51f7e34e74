/*
 * Stand-in for the Compose runtime's updateChangedFlags under the holder name a restart lambda
 * calls; hands on to Bits.
 */
package app.core;

public final class ZipEntryUtils {
    private ZipEntryUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
