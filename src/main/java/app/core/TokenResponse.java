/*
 * A token as the token endpoint answered it, kept in the token manager's cache.
 */
package app.core;

public final class TokenResponse {
    public final String token;

    public TokenResponse(String token) {
        this.token = token;
    }
}
