/*
 * Application-protocol negotiation support for TLS sockets from the Bouncy Castle JSSE provider,
 * switched on by a shared flag. Protocols are set through the socket's BCSSLParameters, and the
 * negotiated one is read back from the socket.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class AlpnSupport implements AlpnProvider {
    public static final AlpnSupportCompanion Companion = new AlpnSupportCompanion();

    @Override // app.core.AlpnProvider
    public final boolean isEnabled() {
        return AlpnFlags.enabled;
    }

    @Override // app.core.AlpnProvider
    public final boolean supportsAlpn(SSLSocket sslSocket) {
        return false;
    }

    @Override // app.core.AlpnProvider
    public final void setAlpnProtocols(SSLSocket sslSocket, String dnsName, List aplnProtocolList) {
        // Nothing is changed unless supportsAlpn reports true for this socket.
        if (supportsAlpn(sslSocket)) {
            BCSSLSocket bcSslSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSslSocket.getParameters();
            TlsPlatform platform = TlsPlatform.INSTANCE;
            parameters.setApplicationProtocols((String[]) AlpnProtocols.names(aplnProtocolList).toArray(new String[0]));
            bcSslSocket.setParameters(parameters);
        }
    }

    @Override // app.core.AlpnProvider
    public final String getAlpnProtocol(SSLSocket sslSocket) {
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // Null and the empty string both mean that no protocol was negotiated, and both are
        // returned as null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }
}
