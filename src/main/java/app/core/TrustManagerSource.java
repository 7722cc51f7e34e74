/*
 * Supplies the trust manager an HttpClient checks server certificates with.
 */
package app.core;

import javax.net.ssl.X509TrustManager;

public interface TrustManagerSource {
    X509TrustManager getTrustManager();
}
