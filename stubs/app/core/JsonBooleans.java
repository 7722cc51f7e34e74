/*
 * Stands in for kotlinx.serialization.json's lenient boolean reading of a primitive's content.
 */
package app.core;

public final class JsonBooleans {
    private JsonBooleans() {
    }

    /** true or false for "true" or "false" in any case, else null. */
    public static Boolean parseOrNull(String content) {
        if ("true".equalsIgnoreCase(content)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(content)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
