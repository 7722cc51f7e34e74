/*
 * Stands in for Firebase Installations' stored entry as the token check reads it: the auth token,
 * when it was issued and for how long it holds (both in seconds).
 */
package app.core;

public final class TokenEntry {
    public final String token;
    public final long issuedAt;
    public final long expiresIn;

    public TokenEntry(String token, long issuedAt, long expiresIn) {
        this.token = token;
        this.issuedAt = issuedAt;
        this.expiresIn = expiresIn;
    }
}
