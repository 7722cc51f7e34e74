/*
 * Content of the button that expands a list of bot personas (ChatUtils.RenderItemList): the
 * bots label with how many there are.
 */
package app.core;

import com.torderel.app.R;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ItemListHeader implements Function2 {
    public final int variant;
    public final List items;

    public ItemListHeader(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = ChatUtils.getStringResource(R.string.room_bots, composer) + " (" + items.size() + ")";
            Texts.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
