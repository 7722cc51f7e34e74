/*
 * The Compose runtime's updateChangedFlags under the name some restart lambdas call it by; see
 * Bits.updateChangedFlags.
 */
package app.core;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
