/*
 * The content of one item of a lazy list of paragraphs: the paragraph at the item's index, drawn
 * as text.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class ItemContentBlock implements Function4 {
    public final int kind;
    public final List items;

    public ItemContentBlock(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(((Integer) index).intValue()) ? 32 : 16;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x91) != 0x90)) {
            String paragraph = String.valueOf(items.get((Integer) index));
            TextFieldInternals.BasicField(paragraph, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
