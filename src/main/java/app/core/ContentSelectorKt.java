/*
 * The scaffold layout that ContentSlot runs: the top bar, the bottom bar, the body, the snackbar
 * host and the floating action button, laid out by the scaffold (f02.g).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContentSelectorKt {
    private ContentSelectorKt() {
    }

    public static void renderSlots(Function2 topBar, Function2 bottomBar, SlotRenderer content, Function2 snackbarHost, Function2 floatingActionButton,
            Composer composer, int changed) {
        f02.g(null, topBar, bottomBar, snackbarHost, floatingActionButton, 0, 0L, 0L, null, content, composer, changed, 1 | 32 | 64 | 128 | 256);
    }
}
