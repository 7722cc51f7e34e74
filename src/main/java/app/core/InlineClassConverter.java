/*
 * The changed-flags update that a restarted composable passes on (Bits.updateChangedFlags),
 * under the name some composables call it by.
 */
package app.core;

public final class InlineClassConverter {
    private InlineClassConverter() {
    }

    public static int updateChangedFlags(int flags) {
        return Bits.updateChangedFlags(flags);
    }
}
