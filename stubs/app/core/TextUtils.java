/*
 * Stand-in for renamed Kotlin text helpers; hands on to kotlin.text.
 */
package app.core;

import kotlin.text.StringsKt;

public final class TextUtils {
    private TextUtils() {
    }

    /** Each line without its leading blanks and the "|" margin; blank first and last lines dropped. */
    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
