/*
 * A client description: its type and, for Android clients, the device details.
 */
package app.core;

public final class ClientInfoImpl extends ClientInfo {
    public final ClientType clientType;
    public final AndroidClientInfo androidInfo;

    public ClientInfoImpl(ClientType clientType, AndroidClientInfo androidInfo) {
        this.clientType = clientType;
        this.androidInfo = androidInfo;
    }
}
