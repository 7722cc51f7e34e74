/*
 * Runs AppHelpers.HomeHostSheet again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class HostSheetRestart implements Function2 {
    private final ModalSheetState sheetState;
    private final List items;
    private final boolean loading;
    private final db1 onDismiss;
    private final db1 onAdd;
    private final sb1 onItemClick;
    private final sb1 onItemLongClick;
    private final db1 onRefresh;
    private final int changed;

    public HostSheetRestart(ModalSheetState sheetState, List items, boolean loading, db1 onDismiss, db1 onAdd, sb1 onItemClick, sb1 onItemLongClick, db1 onRefresh, int changed) {
        this.sheetState = sheetState;
        this.items = items;
        this.loading = loading;
        this.onDismiss = onDismiss;
        this.onAdd = onAdd;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.HomeHostSheet(sheetState, items, loading, onDismiss, onAdd, onItemClick, onItemLongClick, onRefresh, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
