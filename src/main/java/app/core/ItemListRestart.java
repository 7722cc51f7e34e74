/*
 * Runs ChatUtils.RenderItemList again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ItemListRestart implements Function2 {
    private final int changed;
    private final List list;

    public ItemListRestart(int changed, int variant, List list) {
        this.changed = changed;
        this.list = list;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderItemList(list, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
