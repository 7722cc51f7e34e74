/*
 * Reads a group operation out of a JSON payload: getPublication takes the "publication" member as
 * an object, and getTeam reads its "team" string.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class GroupOperation {
    public final JsonObject payload;

    public GroupOperation(JsonObject obj) {
        this.payload = obj;
    }

    public final JsonObject getPublication() {
        return JsonAccess.asJsonObject((JsonElement) MapFactory.getValue("publication", this.payload));
    }

    public final String getTeam() {
        return JsonFields.requireString("team", getPublication());
    }

    /**
     * Always returns a fixed text, so printing or logging the operation never shows its JSON
     * payload.
     */
    public final String toString() {
        return "GroupOperation([REDACTED])";
    }
}
