/*
 * Runs AppHelpers.ModelSheet again with the same arguments when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ModelSheetRestart implements Function2 {
    private final ChatMessage chat;
    private final ModelMode mode;
    private final boolean enabled;
    private final boolean busy;
    private final ob1 onSelect;
    private final ob1 onModeChange;
    private final db1 onManage;
    private final db1 onRetry;
    private final db1 onDismiss;
    private final int changed;

    public ModelSheetRestart(ChatMessage chat, ModelMode mode, boolean enabled, boolean busy, ob1 onSelect, ob1 onModeChange, db1 onManage, db1 onRetry, db1 onDismiss, int changed) {
        this.chat = chat;
        this.mode = mode;
        this.enabled = enabled;
        this.busy = busy;
        this.onSelect = onSelect;
        this.onModeChange = onModeChange;
        this.onManage = onManage;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.ModelSheet(chat, mode, enabled, busy, onSelect, onModeChange, onManage, onRetry, onDismiss, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
