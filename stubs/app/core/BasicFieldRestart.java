/*
 * Runs TextFieldInternals.BasicField again with the same arguments when its scope recomposes.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BasicFieldRestart implements Function2 {
    public final String text;
    public final z72 modifier;
    public final long color;
    public final long fontSize;
    public final ua1 fontStyle;
    public final ea1 fontFamily;
    public final long letterSpacing;
    public final lp3 textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final kv3 style;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BasicFieldRestart(String text, z72 modifier, long color, long fontSize, ua1 fontStyle, ea1 fontFamily, long letterSpacing,
            lp3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kv3 style, int changed,
            int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        TextFieldInternals.BasicField(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, (Composer) composer, Bits.updateChangedFlags(changed | 1),
                Bits.updateChangedFlags(changed1), defaults);
        return UnitValue.INSTANCE;
    }
}
