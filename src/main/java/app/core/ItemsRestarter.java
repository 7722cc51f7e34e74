/*
 * Runs ComposableItemsKt.renderItems again with the same text and item ranges when its restart
 * scope is invalidated.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ItemsRestarter implements Function2 {
    private final DensityScale text;
    private final List list;
    private final int changed;
    public final int variant;

    public ItemsRestarter(DensityScale text, List list, int changed, int variant) {
        this.text = text;
        this.list = list;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposableItemsKt.renderItems(text, list, (UiComposer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
