/*
 * Stand-in for kotlinx.serialization's Json as the bundled build renamed it; DEFAULT parses text
 * into JSON elements through the library's default configuration.
 */
package app.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec(Json.Default);

    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public final JsonElement parse(String text) {
        return json.parseToJsonElement(text);
    }

    public final JsonElement parseElement(String text) {
        return json.parseToJsonElement(text);
    }

    public static JsonObject parseObject(String text) {
        return JsonElementKt.getJsonObject(DEFAULT.parse(text));
    }

    public static JsonObject parseObject(byte[] body) {
        return parseObject(new String(body, java.nio.charset.StandardCharsets.UTF_8));
    }

    public static JsonObject requireObject(String key, JsonObject json) {
        JsonElement element = json.get(key);
        if (!(element instanceof JsonObject)) {
            throw new IllegalArgumentException("Field " + key + " is not an object");
        }
        return (JsonObject) element;
    }
}
