/*
 * Buttons of the gateway setup form: kind 1 connects to the typed address as the open account,
 * kind 2 removes the gateway (its connection, session and drafts).
 */
package app.core;

public final class ConnectAction implements Supplier2 {
    public final ChatSessionManager manager;
    public final MutableState address;
    public final int kind;

    public ConnectAction(ChatSessionManager manager, MutableState address, int kind) {
        this.manager = manager;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            // The field takes host:port; an address typed without a scheme is reached over http.
            manager.open(((String) address.getValue()).trim());
        } else {
            manager.remove();
        }
        return UnitValue.INSTANCE;
    }
}
