/*
 * An action of the cloud compute panel on its SessionController: kind 0 dismisses the error the
 * panel shows (the state's errorCode), kind 1 the privacy notice (its privacyReason).
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ComputeAction implements Supplier2 {
    public final SessionController controller;
    public final int kind;

    public ComputeAction(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MutableStateFlow<ChatState> flow = controller.stateFlow;
        ChatState current;
        ChatState next;
        // Retried until the flow takes the copy, as SessionController's own updates are.
        do {
            current = flow.getValue();
            // mask keeps every field (bit k + 1 for argument k) but the one dismissed.
            next = ChatState.copy(current, false, false, null, null, null, false, false, null, null, null, null,
                    0x7fe & ~(kind == 0 ? 256 : 1024));
        } while (!flow.compareAndSet(current, next));
        return UnitValue.INSTANCE;
    }
}
