/*
 * Stand-in for OkHttp's socket adapter: configures application-protocol negotiation on one kind of
 * TLS socket and reads the negotiated protocol back.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnProvider {
    boolean isEnabled();

    boolean supportsAlpn(SSLSocket sslSocket);

    void setAlpnProtocols(SSLSocket sslSocket, String dnsName, List protocols);

    String getAlpnProtocol(SSLSocket sslSocket);
}
