/*
 * Stands in for Kotlin's String.toBooleanStrictOrNull under a renamed name: "true" and "false"
 * give their Boolean, anything else null.
 */
package app.core;

public final class Literals {
    private Literals() {
    }

    public static Boolean parseOrNull(String text) {
        return kotlin.text.StringsKt.toBooleanStrictOrNull(text);
    }
}
