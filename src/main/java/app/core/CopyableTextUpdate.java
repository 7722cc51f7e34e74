/*
 * Runs MarkdownRendererKt.copyableText again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class CopyableTextUpdate implements Function2 {
    private final int changed;
    private final String text;
    private final String messageId;

    public CopyableTextUpdate(int changed, int variant, String text, String messageId) {
        this.changed = changed;
        this.text = text;
        this.messageId = messageId;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MarkdownRendererKt.copyableText(text, messageId, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
