/*
 * Provides one shared ConscryptHostnameVerifier through the static INSTANCE field.
 */
package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {
    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();
}
