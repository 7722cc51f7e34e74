/*
 * The checks run on what the gateway sends and on what the user answers: typed fields of a JSON
 * object (strings within a length, booleans, longs, lists of decoded elements), lengths and
 * characters of texts and file names, and the failures: report() and raise() for a response that
 * breaks a rule, report(InputError) for input that fails a check (SessionException).
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** A response that breaks one of the rules. */
    public static void report() {
        throw new RequestException("Invalid response");
    }

    public static void raise() {
        report();
    }

    /** Input that fails a check; thrown undeclared, as Kotlin code throws it. */
    public static void report(InputError error) {
        ErrorReporter.<RuntimeException>sneakyThrow(new SessionException(error));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    private static JsonPrimitive primitive(JsonObject object, String key) {
        JsonElement element = (JsonElement) object.get(key);
        if (element == null || element instanceof JsonNull) {
            return null;
        }
        if (!(element instanceof JsonPrimitive)) {
            report();
        }
        return (JsonPrimitive) element;
    }

    /** The string under key, whose length the rule allows. */
    public static String readString(JsonObject object, String key, LengthRule rule) {
        JsonPrimitive value = primitive(object, key);
        if (value == null || !value.isString() || !rule.contains(value.getContent().length())) {
            report();
        }
        return value.getContent();
    }

    /** The string under key, at most maxLength long, or null when the key is missing or null. */
    public static String stringOrNull(JsonObject object, String key, int maxLength) {
        JsonPrimitive value = primitive(object, key);
        if (value == null) {
            return null;
        }
        if (!value.isString() || value.getContent().length() > maxLength) {
            report();
        }
        return value.getContent();
    }

    public static String stringOrEmpty(JsonObject object, String key, int maxLength) {
        String value = stringOrNull(object, key, maxLength);
        return value == null ? "" : value;
    }

    public static boolean readBoolean(String key, JsonObject object) {
        Boolean value = booleanOrNull(key, object);
        if (value == null) {
            report();
        }
        return value;
    }

    public static Boolean booleanOrNull(String key, JsonObject object) {
        JsonPrimitive value = primitive(object, key);
        if (value == null) {
            return null;
        }
        if (value.isString() || !(value.getContent().equals("true") || value.getContent().equals("false"))) {
            report();
        }
        return Boolean.valueOf(value.getContent());
    }

    /** The whole number under key; 0 when the key is missing. */
    public static long getLong(String key, JsonObject object) {
        JsonPrimitive value = primitive(object, key);
        if (value == null) {
            return 0L;
        }
        Long number = value.isString() ? null : JsonElements.toLong(value);
        if (number == null) {
            report();
        }
        return number;
    }

    public static long readField(String key, JsonObject object) {
        return getLong(key, object);
    }

    /**
     * The list under key (empty when missing), each element decoded by mapper. A list longer than
     * maxSize is cut to its first maxSize elements when truncate is set, else it is rejected.
     */
    public static List readList(JsonObject object, String key, int maxSize, boolean truncate, Transform mapper) {
        JsonElement element = (JsonElement) object.get(key);
        if (element == null || element instanceof JsonNull) {
            return new ArrayList();
        }
        if (!(element instanceof JsonArray)) {
            report();
        }
        JsonArray array = (JsonArray) element;
        if (array.size() > maxSize && !truncate) {
            report();
        }
        int count = Math.min(array.size(), maxSize);
        ArrayList result = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            result.add(mapper.transform(array.get(i)));
        }
        return result;
    }

    /** True when no id is null and no two are equal. */
    public static boolean isValidList(List ids) {
        return !ids.contains(null) && new HashSet(ids).size() == ids.size();
    }

    public static int countCharacters(String text) {
        return text.codePointCount(0, text.length());
    }

    public static int utf8Length(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static int nameLength(String name) {
        return utf8Length(name);
    }

    /** True when the text holds no control character other than tab, line feed and carriage return. */
    public static boolean isPrintable(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c < ' ' && c != '\t' && c != '\n' && c != '\r') || c == '\u007f') {
                return false;
            }
        }
        return true;
    }

    /** A file name's last rule: no control character at all. */
    public static boolean isAllowedName(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (Character.isISOControl(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
