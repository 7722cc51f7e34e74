/*
 * The show-decision button of a conversation's footer (ConversationFooter): scrolls the list to
 * the message the open decision waits on (past the questionCount items before the messages) and
 * then clears the new-message mark (DelayedStateReset).
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDecisionAction implements Supplier2 {
    public final List messages;
    public final int index;
    public final CoroutineScope scope;
    public final BoardSource list;
    public final int questionCount;
    public final MutableState newMessage;

    public ShowDecisionAction(List messages, int index, CoroutineScope scope, BoardSource list, int questionCount, MutableState newMessage) {
        this.messages = messages;
        this.index = index;
        this.scope = scope;
        this.list = list;
        this.questionCount = questionCount;
        this.newMessage = newMessage;
    }

    @Override
    public Object invoke() {
        int message = Math.max(0, Math.min(index, messages.size() - 1));
        Coroutines.launch(scope, null, null, new DelayedStateReset(list, questionCount, message, newMessage, null), 3);
        return UnitValue.INSTANCE;
    }
}
