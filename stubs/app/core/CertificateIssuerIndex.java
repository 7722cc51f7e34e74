/*
 * Stands in for OkHttp's TrustRootIndex under the name CustomTrustRootIndex implements: finds the
 * trusted certificate that issued and signed a given one.
 */
package app.core;

public interface CertificateIssuerIndex extends okhttp3.internal.tls.TrustRootIndex {
}
