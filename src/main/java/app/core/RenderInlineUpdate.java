/*
 * Runs MarkdownRendererKt.renderInline again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RenderInlineUpdate implements Function2 {
    private final String text;
    private final kv3 style;
    private final long linkColor;
    private final long codeBackground;
    private final uk uriHandler;
    private final z72 modifier;
    private final int changed;
    private final int defaults;

    public RenderInlineUpdate(String text, kv3 style, long linkColor, long codeBackground, uk uriHandler, z72 modifier, int changed, int defaults) {
        this.text = text;
        this.style = style;
        this.linkColor = linkColor;
        this.codeBackground = codeBackground;
        this.uriHandler = uriHandler;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MarkdownRendererKt.renderInline(text, style, linkColor, codeBackground, uriHandler, modifier, (gf0) composer, Bits.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
