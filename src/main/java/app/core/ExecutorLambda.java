/*
 * The label of a chip in the conversation composer's strip (ComposerBar): the model's or the
 * executor's name, in the primary colour while the chip is active.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ExecutorLambda implements Function2 {
    private final boolean active;
    private final ThemeColors colors;
    private final String name;
    private final int kind;

    public ExecutorLambda(boolean active, ThemeColors colors, String name, int kind) {
        this.active = active;
        this.colors = colors;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Texts.text(name != null ? name : "", androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 10.0F, 6.0F),
                active ? colors.primary : colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, true, 1, 1, null, (Composer) composer, 0, 0, 122872);
        return UnitValue.INSTANCE;
    }
}
