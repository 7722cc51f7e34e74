/*
 * Stands in for the renamed holder of kotlinx.serialization.json's element helpers (the
 * JsonPrimitive(...) factories and the jsonObject / jsonArray / jsonPrimitive / long / boolean
 * accessors). Each name the callers use hands on to kotlinx.serialization.json.JsonElementKt.
 */
package app.core;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElements {
    // Read by callers only to make sure this class is loaded first.
    public static final int marker = 0;
    public static final int DEFAULT_INT = 0;
    public static final int CLASS_INIT = 0;

    private JsonElements() {
    }

    // Element casts: each throws IllegalArgumentException when the element has another kind.

    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject asJsonObject(JsonElement element) {
        return asObject(element);
    }

    public static JsonObject jsonObject(JsonElement element) {
        return asObject(element);
    }

    public static JsonObject toObject(JsonElement element) {
        return asObject(element);
    }

    public static JsonObject parse(JsonElement element) {
        return asObject(element);
    }

    public static JsonArray asArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray asJsonArray(JsonElement element) {
        return asArray(element);
    }

    public static JsonArray jsonArray(JsonElement element) {
        return asArray(element);
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return asPrimitive(element);
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return asPrimitive(element);
    }

    public static JsonPrimitive primitiveOf(JsonElement element) {
        return asPrimitive(element);
    }

    /** The object an element holds (a reply's "call"); anything else fails the cast. */
    public static JsonObject unwrap(JsonElement element) {
        return asObject(element);
    }

    // Primitive factories.

    public static JsonPrimitive of(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive numberPrimitive(Number value) {
        return of(value);
    }

    public static JsonPrimitive ofNumber(Number value) {
        return of(value);
    }

    public static JsonPrimitive ofLong(Number value) {
        return of(value);
    }

    public static JsonPrimitive jsonLong(Number value) {
        return of(value);
    }

    public static JsonPrimitive jsonNumber(Number value) {
        return of(value);
    }

    public static JsonPrimitive jsonInt(Number value) {
        return of(value);
    }

    public static JsonPrimitive primitiveOf(Number value) {
        return of(value);
    }

    public static JsonPrimitive primitive(Number value) {
        return of(value);
    }

    public static JsonPrimitive primitive(String value) {
        return ofString(value);
    }

    public static JsonPrimitive primitive(Boolean value) {
        return ofBoolean(value);
    }

    public static JsonElement toJsonElement(Number value) {
        return of(value);
    }

    public static JsonElement toJsonElement(Boolean value) {
        return ofBoolean(value);
    }

    /** A string primitive; a null string gives JsonNull. */
    public static JsonPrimitive ofString(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive stringPrimitive(String value) {
        return ofString(value);
    }

    public static JsonPrimitive jsonString(String value) {
        return ofString(value);
    }

    public static JsonPrimitive toJsonString(String value) {
        return ofString(value);
    }

    public static JsonPrimitive wrap(String value) {
        return ofString(value);
    }

    public static JsonPrimitive quote(String value) {
        return ofString(value);
    }

    public static JsonPrimitive ofNullable(String value) {
        return ofString(value);
    }

    public static JsonPrimitive parse(String value) {
        return ofString(value);
    }

    public static JsonPrimitive ofBoolean(Boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive booleanPrimitive(Boolean value) {
        return ofBoolean(value);
    }

    public static JsonPrimitive fromBoolean(Boolean value) {
        return ofBoolean(value);
    }

    public static JsonPrimitive jsonBoolean(boolean value) {
        return ofBoolean(value);
    }

    // Primitive readers.

    public static long asLong(JsonPrimitive primitive) {
        return JsonElementKt.getLong(primitive);
    }

    public static long longValue(JsonPrimitive primitive) {
        return asLong(primitive);
    }

    public static long getLong(JsonPrimitive primitive) {
        return asLong(primitive);
    }

    public static Long longOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }

    public static Long toLong(JsonPrimitive primitive) {
        return longOrNull(primitive);
    }

    /** The content as a long, or null when it is not one. */
    public static Long parseLong(JsonPrimitive primitive) {
        return longOrNull(primitive);
    }

    public static Integer intOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Integer toIntOrNull(JsonPrimitive primitive) {
        return intOrNull(primitive);
    }

    public static Integer asNumber(JsonPrimitive primitive) {
        return intOrNull(primitive);
    }

    public static Double getDoubleOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getDoubleOrNull(primitive);
    }

    public static boolean getBoolean(JsonPrimitive primitive) {
        return JsonElementKt.getBoolean(primitive);
    }

    public static boolean asBoolean(JsonPrimitive primitive) {
        return getBoolean(primitive);
    }
}
