/*
 * Reads typed fields out of stored or received JSON objects. The require and get forms refuse a
 * missing field or one of the wrong type; optionalString gives null for either.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonFields {
    private static final Pattern UUID = Pattern.compile("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");

    private JsonFields() {
    }

    private static JsonPrimitive primitive(String key, JsonObject json) {
        JsonElement element = json.get(key);
        if (!(element instanceof JsonPrimitive) || element == JsonNull.INSTANCE) {
            throw new IllegalArgumentException("Missing or invalid field " + key);
        }
        return (JsonPrimitive) element;
    }

    /** The text of a string field; a missing, null or non-string field fails. */
    public static String requireString(String key, JsonObject json) {
        JsonPrimitive value = primitive(key, json);
        if (!value.isString()) {
            throw new IllegalArgumentException("Field " + key + " is not a string");
        }
        return value.getContent();
    }

    public static String getString(String key, JsonObject json) {
        return requireString(key, json);
    }

    public static String string(String key, JsonObject json) {
        return requireString(key, json);
    }

    public static String readString(String key, JsonObject json) {
        return requireString(key, json);
    }

    /** The text of a string field, or null when it is missing, null or not a string. */
    public static String optionalString(String key, JsonObject json) {
        JsonElement element = json.get(key);
        if (element instanceof JsonPrimitive && element != JsonNull.INSTANCE && ((JsonPrimitive) element).isString()) {
            return ((JsonPrimitive) element).getContent();
        }
        return null;
    }

    /** A string field that must be a lowercase 8-4-4-4-12 UUID. */
    public static String getUuidField(String key, JsonObject json) {
        String value = requireString(key, json);
        if (!UUID.matcher(value).matches()) {
            throw new IllegalArgumentException("Field " + key + " is not a UUID");
        }
        return value;
    }

    /** A whole-number field; strings, fractions and missing fields fail. */
    public static long requireLong(String key, JsonObject json) {
        JsonPrimitive value = primitive(key, json);
        Long number = value.isString() ? null : JsonElementKt.getLongOrNull(value);
        if (number == null) {
            throw new IllegalArgumentException("Field " + key + " is not an integer");
        }
        return number;
    }

    public static long getLong(String key, JsonObject json) {
        return requireLong(key, json);
    }

    public static long getLongField(String key, JsonObject json) {
        return requireLong(key, json);
    }

    /** Every required key must be present, and no key outside required and optional. */
    public static void checkKeys(JsonObject json, Collection<String> required, Collection<String> optional) {
        Set<String> allowed = new LinkedHashSet<>(required);
        allowed.addAll(optional);
        if (!json.keySet().containsAll(required) || !allowed.containsAll(json.keySet())) {
            throw new IllegalArgumentException("Unexpected fields " + json.keySet());
        }
    }
}
