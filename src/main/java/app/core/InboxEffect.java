/*
 * Launched effect of the screen host keyed on the inbox's pending item and the cache: a pending
 * item opens the inbox dialog.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class InboxEffect implements Function2 {
    public final PendingItem pending;
    public final InboxHolder inbox;
    public final Supplier2 closeDrawer;
    public final SyncManager app;
    public final Transform navigate;
    public final MutableState cacheState;
    public final MutableState dialogVisible;
    public final MutableState logsState;
    public final MutableState selectedText;
    public final Continuation continuation;

    public InboxEffect(PendingItem pending, InboxHolder inbox, Supplier2 closeDrawer, SyncManager app, Transform navigate, MutableState cacheState, MutableState dialogVisible, MutableState logsState, MutableState selectedText, Continuation continuation) {
        this.pending = pending;
        this.inbox = inbox;
        this.closeDrawer = closeDrawer;
        this.app = app;
        this.navigate = navigate;
        this.cacheState = cacheState;
        this.dialogVisible = dialogVisible;
        this.logsState = logsState;
        this.selectedText = selectedText;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (pending != null) {
            dialogVisible.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
