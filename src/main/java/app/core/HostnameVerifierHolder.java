/*
 * Provides one shared ConscryptHostnameVerifier through the static INSTANCE field.
 */
package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {
    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();

    // Leaves the host name check to the HTTP client, which verifies it after the handshake.
    @Override
    public final boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
        return true;
    }
}
