/*
 * Buttons of the gateway setup form: kind 1 connects to the typed address with the stored
 * account's gateway token, kind 2 removes the gateway (its connection, session and drafts).
 */
package app.core;

import java.net.URI;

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
            String typed = ((String) address.getValue()).trim();
            URI uri = URI.create(typed.contains("://") ? typed : "http://" + typed);
            String account = manager.store.storedAccount();
            manager.start(new HttpRequestClient(uri, (ApiClient2) new DefaultValueProvider(25).invoke()), () -> {
                AuthToken token = account == null ? null : manager.store.find(account);
                return token == null ? null : token.accessToken;
            });
        } else {
            manager.reset();
        }
        return UnitValue.INSTANCE;
    }
}
