/*
 * Stands in for the renamed handle on kotlinx.serialization.json's Json format as the code uses
 * it: parsing text into a JsonElement. DEFAULT (also Default) is Json.Default; LENIENT also takes
 * unquoted keys and strings. Parsing hands on to the library's Json.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;

public final class JsonFormat {
    public static final JsonFormat DEFAULT = new JsonFormat(Json.Default);
    public static final JsonFormat Default = DEFAULT;
    public static final JsonFormat LENIENT = new JsonFormat(JsonKt.Json(Json.Default, builder -> {
        builder.setLenient(true);
        return Unit.INSTANCE;
    }));

    public final Json json;

    public JsonFormat(Json json) {
        this.json = json;
    }

    /** Parses text into a JsonElement; throws SerializationException when it is not JSON. */
    public JsonElement parse(String text) {
        return json.parseToJsonElement(text);
    }

    public JsonElement parseToJsonElement(String text) {
        return parse(text);
    }

    public JsonElement parseToElement(String text) {
        return parse(text);
    }

    public JsonElement parseElement(String text) {
        return parse(text);
    }

    public JsonElement decode(String text) {
        return parse(text);
    }
}
