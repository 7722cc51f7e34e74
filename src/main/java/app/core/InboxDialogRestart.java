/*
 * Runs ChatUtils.RenderInboxDialog again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class InboxDialogRestart implements Function2 {
    private final InboxRepository model;
    private final Supplier2 onDismiss;
    private final Supplier2 onClick;
    private final int changed;

    public InboxDialogRestart(InboxRepository model, Supplier2 onDismiss, Supplier2 onClick, int changed) {
        this.model = model;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderInboxDialog(model, onDismiss, onClick, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
