/*
 * Immutable login credential that combines account origin, user, access token, refresh token,
 * device id and a refresh-spent flag. It converts to a JSON object for storage, and its toString
 * never shows any field.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class AccountCredential {
    public final AccountKey origin;
    public final AccountInfo2 user;
    public final TokenInfo token;
    public final RefreshToken refreshToken;
    public final String deviceId;
    public final String sessionId;
    public final boolean refreshSpent;

    /**
     * Bit 1 of i keeps the existing user and bit 2 keeps the existing refreshSpent; a clear bit
     * takes the passed value. E.g. i = 1 keeps the user and takes z as the new flag. The other
     * fields are always carried over.
     */
    public static AccountCredential copy(AccountCredential accountCredential, AccountInfo2 accountInfo2, boolean z, int i) {
        if ((i & 1) != 0) {
            accountInfo2 = accountCredential.user;
        }
        if ((i & 2) != 0) {
            z = accountCredential.refreshSpent;
        }
        return new AccountCredential(accountCredential.origin, accountInfo2, accountCredential.token, accountCredential.refreshToken, accountCredential.deviceId, z);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccountCredential)) {
            return false;
        }
        AccountCredential accountCredential = (AccountCredential) other;
        return Objects2.areEqual(this.origin, accountCredential.origin) && Objects2.areEqual(this.user, accountCredential.user) && Objects2.areEqual(this.token, accountCredential.token) && Objects2.areEqual(this.refreshToken, accountCredential.refreshToken) && Objects2.areEqual(this.deviceId, accountCredential.deviceId) && this.refreshSpent == accountCredential.refreshSpent;
    }

    @Override
    public int hashCode() {
        // Uses only the token and origin id. Equal objects share both, so it stays consistent with
        // equals, which compares every field.
        return this.token.hashCode() + this.origin.id.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "AccountCredential([REDACTED])";
    }

    /**
     * A credential built from a fresh token set always starts with refreshSpent false.
     */
    public AccountCredential(AccountKey origin, AccountInfo2 user, TokenSet tokens) {
        this(origin, user, tokens.token, tokens.refresh, tokens.deviceId, false);
    }

    public AccountCredential(AccountKey origin, AccountInfo2 user, TokenInfo token, RefreshToken refreshToken, String deviceId, boolean refreshSpent) {
        this.origin = origin;
        this.user = user;
        this.token = token;
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
        this.sessionId = deviceId;
        this.refreshSpent = refreshSpent;
    }

    /**
     * Writes each field under a fixed key, including the access and refresh token values. The
     * access expiry is written as a numeric primitive rather than a string, and refreshSpent is
     * written as a boolean.
     */
    public final kotlinx.serialization.json.JsonObject toJson() {
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonObjectBuilder jsonObjectBuilder2 = jsonObjectBuilder;
        JsonBuilders.putString(jsonObjectBuilder2, "origin", this.origin.asString());
        AccountInfo2 accountInfo2 = this.user;
        JsonBuilders.putString(jsonObjectBuilder2, "userID", accountInfo2.userId);
        JsonBuilders.putString(jsonObjectBuilder2, "displayName", accountInfo2.displayName);
        TokenInfo tokenInfo = this.token;
        JsonBuilders.putString(jsonObjectBuilder2, "access", tokenInfo.access);
        jsonObjectBuilder.put("accessExpiresAtMillis", JsonElements.primitive(tokenInfo.expiresAtMillis));
        JsonBuilders.putString(jsonObjectBuilder2, "refresh", this.refreshToken.value);
        JsonBuilders.putBoolean(jsonObjectBuilder2, "refreshSpent", this.refreshSpent);
        JsonBuilders.putString(jsonObjectBuilder2, "deviceID", this.deviceId);
        return jsonObjectBuilder.build();
    }
}
