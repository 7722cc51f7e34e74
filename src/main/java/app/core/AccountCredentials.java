/*
 * Reads back an AccountCredential from the JSON object that AccountCredential.toJson wrote. The
 * stored origin must be the account server it is read for; any missing or mistyped field throws.
 * The email is not stored, so it comes back empty.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class AccountCredentials {
    private AccountCredentials() {
    }

    public static AccountCredential fromJson(JsonObject json, AccountKey key) {
        if (!JsonFieldReader.getString("origin", json).equals(key.asString())) {
            throw new IllegalArgumentException("Stored account belongs to another server");
        }
        AccountInfo2 user = new AccountInfo2(JsonFieldReader.getString("userID", json), JsonFieldReader.getString("displayName", json), "");
        TokenInfo token = new TokenInfo(JsonFieldReader.getString("access", json), JsonFieldReader.getLong("accessExpiresAtMillis", json));
        RefreshToken refresh = new RefreshToken(JsonFieldReader.getString("refresh", json));
        boolean refreshSpent = kotlinx.serialization.json.JsonElementKt.getBoolean(
                kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(java.util.Objects.requireNonNull(json.get("refreshSpent"))));
        return new AccountCredential(key, user, token, refresh, JsonFieldReader.getString("deviceID", json), refreshSpent);
    }
}
