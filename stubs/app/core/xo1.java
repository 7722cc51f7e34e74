/*
 * Stand-in for Compose foundation's BasicText (d for a String, c for an annotated string) and
 * the other UI helpers that callers reach under this shrunk name (f0 materializes a modifier).
 */
package app.core;

import java.util.Map;

public final class xo1 {
    private xo1() {
    }

    public static void d(String text, z72 modifier, kv3 style, int overflow, boolean softWrap, int maxLines, int minLines,
            Composer composer, int changed) {
        z72 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layouts.layout(composer, base.then(new TextElement(text, style, overflow, softWrap, maxLines, minLines)), Layouts.EMPTY);
    }

    public static void c(xm text, z72 modifier, kv3 style, Object onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, Composer composer, int changed) {
        z72 base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Layouts.layout(composer, base.then(new TextElement(text, style, overflow, softWrap, maxLines, minLines)), Layouts.EMPTY);
    }

    public static Modifier f0(Composer composer, z72 modifier) {
        return ComposeUi.materialize(composer, modifier);
    }
}
