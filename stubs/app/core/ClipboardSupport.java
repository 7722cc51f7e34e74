/*
 * Stand-in for Compose UI's LocalClipboardManager under the name AiTurnActions reads it by, with
 * the copied flag it remembers per text (see Assertions.rememberArrayState).
 */
package app.core;

import kotlin.Pair;

public final class ClipboardSupport {
    public static final SlotFlow LOCAL_CLIPBOARD = AndroidLocals.LocalClipboard;

    private ClipboardSupport() {
    }

    public static Pair rememberCopyState(Object[] keys, Composer composer) {
        return Assertions.rememberArrayState(keys, composer);
    }
}
