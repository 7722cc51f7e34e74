/*
 * The Compose runtime's updateChangedFlags by letter (N); see Bits.updateChangedFlags.
 */
package app.core;

public final class ty1 {
    private ty1() {
    }

    public static int N(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
