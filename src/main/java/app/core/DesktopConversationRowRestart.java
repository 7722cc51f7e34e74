/*
 * Runs AppHelpers2.DesktopConversationRow again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DesktopConversationRowRestart implements Function2 {
    private final RemoteTask conversation;
    private final int waitingCount;
    private final DesktopsState state;
    private final long now;
    private final db1 onClick;
    private final int changed;

    public DesktopConversationRowRestart(RemoteTask conversation, int waitingCount, DesktopsState state, long now, db1 onClick, int changed) {
        this.conversation = conversation;
        this.waitingCount = waitingCount;
        this.state = state;
        this.now = now;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.DesktopConversationRow(conversation, waitingCount, state, now, onClick, (gf0) composer,
                Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
