/*
 * Runs MarkdownRendererKt.renderMarkdown again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RenderMarkdownUpdate implements Function2 {
    private final String text;
    private final z72 modifier;
    private final kv3 style;
    private final String testTag;
    private final int changed;
    private final int defaults;

    public RenderMarkdownUpdate(String text, z72 modifier, kv3 style, String testTag, int changed, int defaults, int variant) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.testTag = testTag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MarkdownRendererKt.renderMarkdown(text, modifier, style, testTag, (gf0) composer, Bits.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
