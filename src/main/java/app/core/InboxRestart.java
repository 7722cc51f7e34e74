/*
 * Runs ChatUtils.RenderInboxPanel (variants 0 and 2) or ChatUtils.RenderInboxRow (variant 1)
 * again with the same arguments when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class InboxRestart implements Function2 {
    private final InboxRepository model;
    private final Supplier2 onClick;
    private final int changed;
    private final int variant;

    public InboxRestart(InboxRepository model, Supplier2 onClick, int changed, int variant) {
        this.model = model;
        this.onClick = onClick;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = Bits.updateChangedFlags(changed | 1);
        if (variant == 1) {
            ChatUtils.RenderInboxRow(model, onClick, (Composer) composer, flags);
        } else {
            ChatUtils.RenderInboxPanel(model, onClick, (Composer) composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
