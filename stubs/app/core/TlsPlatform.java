/*
 * Stand-in for OkHttp's Platform as the bundled build renamed it: how a TLS socket is told which
 * protocols to offer (ALPN) and asked which one the server picked. This base offers none and reads
 * none; INSTANCE is the platform of this runtime, the JDK's own ALPN where it has it.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public class TlsPlatform {
    public static final TlsPlatform INSTANCE = Jdk9AlpnPlatform.supportsAlpn ? new Jdk9AlpnPlatform() : new TlsPlatform();

    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
    }

    public String selectProtocol(SSLSocket socket) {
        return null;
    }
}
