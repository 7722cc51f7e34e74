/*
 * The Compose runtime's updateChangedFlags under the name some restart lambdas call it by (see
 * Bits.updateChangedFlags), and DEFAULT, the changed flags of a call that knows nothing of its
 * parameters.
 */
package app.core;

public final class ComposeFlags {
    public static final int DEFAULT = 0;

    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
