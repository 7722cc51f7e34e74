/*
 * Text checks for a decision's detail and fingerprint before an approval is answered.
 */
package app.core;

import kotlin.text.StringsKt;

public final class TextFormatUtils {
    // A detail or fingerprint that is empty or only whitespace cannot be shown or checked.
    public static boolean isInvalidText(String text) {
        return StringsKt.isBlank(text);
    }
}
