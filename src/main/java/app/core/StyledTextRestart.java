/*
 * Runs ChatUtils.RenderStyledText again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StyledTextRestart implements Function2 {
    private final long color;
    private final TextStyle style;
    private final Function2 content;
    private final int changed;

    public StyledTextRestart(long color, TextStyle style, Function2 content, int changed) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderStyledText(color, style, content, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
