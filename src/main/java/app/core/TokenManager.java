/*
 * Keeps the last token answered for the client, usable while its authenticator is ready.
 */
package app.core;

public final class TokenManager {
    public final Authenticator authenticator;
    public TokenResponse cached;

    public TokenManager(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public TokenResponse readCache() {
        return cached;
    }

    /** Whether tokens can be used now (e.g. the account is signed in). */
    public interface Authenticator {
        boolean isReady();
    }
}
