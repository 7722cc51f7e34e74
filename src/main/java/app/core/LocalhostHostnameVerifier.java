package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class LocalhostHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        try {
            if (Objects2.areEqual(hostname, "127.0.0.1")) {
                Certificate[] peerCertificates = sslSession.getPeerCertificates();
                Object first = ArrayHelpers.first(peerCertificates);
                if (HttpClient.isLocalhostCertificate((X509Certificate) first)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
