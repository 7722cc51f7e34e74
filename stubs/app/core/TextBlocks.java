/*
 * Stand-in for Compose material's Text (plain, and annotated with inline content) under the name
 * some callers use; it hands on to the first commit's own Text in TextFieldInternals. The weight
 * and family of plain may come in either of their two places.
 */
package app.core;

import java.util.Map;

public final class TextBlocks {
    private TextBlocks() {
    }

    public static void plain(String text, z72 modifier, long color, long fontSize, Object weightOrFamily, Object familyOrWeight,
            long letterSpacing, lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kv3 style,
            Composer composer, int changed, int changed1, int defaults) {
        ua1 weight = weightOrFamily instanceof ua1 ? (ua1) weightOrFamily : familyOrWeight instanceof ua1 ? (ua1) familyOrWeight : null;
        ea1 family = weightOrFamily instanceof ea1 ? (ea1) weightOrFamily : familyOrWeight instanceof ea1 ? (ea1) familyOrWeight : null;
        TextFieldInternals.BasicField(text, modifier, color, fontSize, weight, family, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void annotated(xm text, z72 modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, ob1 onLayout, kv3 style, Composer composer, int changed) {
        TextFieldInternals.OverlayField(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                inlineContent, onLayout, style, (gf0) composer, changed);
    }
}
