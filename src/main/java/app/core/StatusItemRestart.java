/*
 * Runs ChatUtils.RenderStatusItem again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StatusItemRestart implements Function2 {
    private final InboxMessage status;
    private final int changed;

    public StatusItemRestart(InboxMessage status, int changed) {
        this.status = status;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderStatusItem(status, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
