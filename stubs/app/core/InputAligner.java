/*
 * Stand-in for the Compose runtime's updateChangedFlags under another holder name (RenderLambda's
 * restart); hands on to Bits.
 */
package app.core;

public final class InputAligner {
    private InputAligner() {
    }

    public static int updateChangedFlags(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
