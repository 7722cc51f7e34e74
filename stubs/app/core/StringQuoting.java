/*
 * Stand-in for kotlinx.serialization.json's printQuoted: appends a string as a quoted, escaped
 * JSON string. Hands on to the served library.
 */
package app.core;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class StringQuoting {
    private StringQuoting() {
    }

    public static void appendQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
