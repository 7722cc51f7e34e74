/*
 * String prefix check under the name ApprovalResponder calls it by (Kotlin's startsWith with an
 * ignoreCase flag).
 */
package app.core;

import kotlin.text.StringsKt;

public final class FlowGovernorState {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
