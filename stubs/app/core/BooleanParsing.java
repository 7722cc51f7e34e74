/*
 * Stands in for Kotlin's String.toBooleanStrictOrNull: "true" and "false" give their value, any
 * other text gives null.
 */
package app.core;

import kotlin.text.StringsKt;

public final class BooleanParsing {
    private BooleanParsing() {
    }

    public static Boolean parseOrNull(String text) {
        return StringsKt.toBooleanStrictOrNull(text);
    }
}
