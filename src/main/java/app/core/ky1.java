/*
 * Small text and result helpers the data files share: whether text is free of control characters
 * (line breaks and tabs allowed where the text may span lines), a string's UTF-8 bytes, and
 * rethrowing the failure a Kotlin Result holds.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import kotlin.ResultKt;

public final class ky1 {
    private ky1() {
    }

    public static boolean G(String text, boolean multiline) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isISOControl(ch) && !(multiline && (ch == '\n' || ch == '\t'))) {
                return false;
            }
        }
        return true;
    }

    public static byte[] x(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void F(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
