/*
 * Click handlers of the inbox panel's header (ContentRenderer 7). Kind 7, the manage item, hands
 * the panel's own callback on while the inbox's account is signed in.
 */
package app.core;

public final class InboxAction implements Supplier2 {
    private final int kind;
    private final InboxRepository inbox;
    private final Supplier2 callback;

    public InboxAction(int kind, InboxRepository inbox, Supplier2 callback) {
        this.kind = kind;
        this.inbox = inbox;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        if (inbox.isEnabled()) {
            callback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
