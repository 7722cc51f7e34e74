/*
 * Stand-in for Compose foundation's rememberLazyListState under its shrunk name: a list state
 * at the first item, kept across recompositions.
 */
package app.core;

public final class qx1 {
    private qx1() {
    }

    public static OverflowTrimmer a(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = new OverflowTrimmer(0, 0);
            composer.updateRememberedValue(state);
        }
        return (OverflowTrimmer) state;
    }
}
