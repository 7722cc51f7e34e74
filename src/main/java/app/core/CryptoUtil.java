/*
 * Helpers of collaboration record sealing: the random source of ephemeral secrets and nonces, a
 * member's fingerprint (the id a member's identity key gives, as CollabIdentity derives its own),
 * and a record's audience as JSON.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class CryptoUtil {
    public static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtil() {
    }

    /** The first 22 characters of the unpadded base64url SHA-256 of the base64url identity key. */
    public static String fingerprint(String identityKey) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(Base64.getUrlDecoder().decode(identityKey));
            return EncodingUtil.truncate(Base64.getUrlEncoder().withoutPadding().encodeToString(hash), 22);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member ids of an audience as a JSON array of strings, in their order. */
    public static JsonArray encodeAudience(Iterable memberIds) {
        ArrayList<JsonElement> items = new ArrayList<>();
        for (Object id : memberIds) {
            items.add(JsonElementKt.JsonPrimitive((String) id));
        }
        return new JsonArray(items);
    }
}
