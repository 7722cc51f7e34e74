/*
 * Reads a social call object: id (a call id), publicId (the other side), status and direction
 * ("incoming" or "outgoing"); any other shape fails the requirement.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonArrayFactory {
    public static JsonArrayCollection create(JsonElement element) {
        JsonObject call = JsonElements.asObject(element);
        String id = SocialApi.readString("id", call);
        String direction = SocialApi.readString("direction", call);
        if (!SocialCall.ID_PATTERN.matches(id) || !(direction.equals("incoming") || direction.equals("outgoing"))) {
            Require.fail("Failed requirement.");
            return null;
        }
        return new JsonArrayCollection(id, SocialApi.normalizeUsername(SocialApi.readString("publicId", call)),
                SocialApi.readString("status", call), direction.equals("outgoing"));
    }
}
