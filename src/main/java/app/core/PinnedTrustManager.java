/*
 * Trust manager that accepts a server only if the wrapped manager accepts its chain and the first
 * certificate is a localhost certificate. Client checks and accepted issuers are passed straight
 * through.
 */
package app.core;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class PinnedTrustManager implements X509TrustManager {
    public final X509TrustManager pinnedTrustManager;

    public final X509TrustManager defaultTrustManager;

    public PinnedTrustManager(X509TrustManager trustManager, HttpClient pinConfig) {
        this.pinnedTrustManager = trustManager;
        this.defaultTrustManager = trustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.defaultTrustManager.checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Order matters: a chain the wrapped manager rejects throws its own CertificateException
        // before the localhost test runs, and only the first element of the chain is tested.
        this.pinnedTrustManager.checkServerTrusted(x509CertificateArr, str);
        if (!HttpClient.isLocalhostCertificate((X509Certificate) ArrayUtil.first(x509CertificateArr))) {
            throw new CertificateException("Localhost certificate required");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.defaultTrustManager.getAcceptedIssuers();
    }
}
