/*
 * The label of AppHelpers2's ActionButton (kind 2 outlined, kind 3 filled): the button's row
 * shows the label text in the button's content colour and style.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ActionButtonLabel implements Function3 {
    private final String label;
    private final int kind;

    public ActionButtonLabel(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Everything but the text and the modifier is left to its default.
            TextBlocks.plain(label, Modifier.EMPTY, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
