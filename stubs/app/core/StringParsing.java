/*
 * Stand-in for Kotlin's strict boolean parsing: "true" and "false" only, else null.
 */
package app.core;

public final class StringParsing {
    private StringParsing() {
    }

    public static Boolean toBooleanStrictOrNull(String value) {
        if ("true".equals(value)) {
            return Boolean.TRUE;
        }
        if ("false".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
