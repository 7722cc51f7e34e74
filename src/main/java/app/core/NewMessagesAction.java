/*
 * The new-messages button of a conversation's footer (ConversationFooter): scrolls the list to the
 * selected item (its position after offset) and then clears the selection (DelayedStateReset).
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class NewMessagesAction implements Supplier2 {
    public final CoroutineScope scope;
    public final BoardSource list;
    public final int offset;
    public final int index;
    public final MutableState selection;

    public NewMessagesAction(CoroutineScope scope, BoardSource list, int offset, int index, MutableState selection) {
        this.scope = scope;
        this.list = list;
        this.offset = offset;
        this.index = index;
        this.selection = selection;
    }

    @Override
    public Object invoke() {
        Coroutines.launch(scope, null, null, new DelayedStateReset(list, offset, index, selection, null), 3);
        return UnitValue.INSTANCE;
    }
}
