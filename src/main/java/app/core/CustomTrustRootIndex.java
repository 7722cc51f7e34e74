/*
 * Finds the trusted root that issued a certificate by reflectively calling a lookup method on an
 * X509TrustManager. findByIssuerAndSignature passes the certificate to that Method, expects a
 * TrustAnchor back and returns its trusted certificate. Equality, hashing and toString all cover
 * the pair of manager and method.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import okhttp3.internal.tls.TrustRootIndex;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.trustManager = x509TrustManager;
        this.findByIssuerAndSignatureMethod = method;
    }

    /**
     * An InvocationTargetException, thrown when the lookup method itself fails, is reported as
     * null. An IllegalAccessException is turned into an AssertionError. If invoke returns null,
     * getClass throws NullPointerException rather than the method returning null.
     */
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            Object objInvoke = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, x509Certificate);
            objInvoke.getClass();
            return ((TrustAnchor) objInvoke).getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            return null;
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CustomTrustRootIndex)) {
                return false;
            }
            CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
            if (!this.trustManager.equals(customTrustRootIndex.trustManager)) {
                return false;
            }
            if (!this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 × the trust manager's hash plus the method's hash, matching the two
        // fields compared in equals.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
