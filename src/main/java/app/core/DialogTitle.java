/*
 * A dialog's title (kind 0: the avatar confirmation's): the text of the given string resource.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DialogTitle implements Function2 {
    private final int titleRes;

    public DialogTitle(int titleRes, int kind) {
        this.titleRes = titleRes;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextBlocks.plain(d12.t0(titleRes, composer), Modifier.EMPTY, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
