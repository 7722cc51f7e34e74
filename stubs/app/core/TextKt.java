/*
 * Stand-in for Compose foundation's BasicText with its wrapping and line options, under the
 * holder name ScopeInvoker restarts: the text drawn in the style given.
 */
package app.core;

public final class TextKt {
    private TextKt() {
    }

    public static void text(DensityScale text, Modifier2 modifier, TextStyle style, boolean softWrap, int overflow, int maxLines,
            Transform onTextLayout, Transform onClick, Composer composer, int changed) {
        xo1.d(String.valueOf(text), modifier, style, overflow, softWrap, maxLines, 1, composer, changed);
    }
}
