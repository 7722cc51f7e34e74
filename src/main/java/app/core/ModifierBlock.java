/*
 * A composed modifier's factory (ComposerViewFactory's call panel column, kind 7): the window
 * insets padding of the panel. The stand-in lays out without window insets (see
 * WindowInsetsModifiers), so the padding adds nothing.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ModifierBlock implements Function3 {
    private final int kind;

    public ModifierBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return WindowInsetsModifiers.insetsPadding(EmptyModifier.INSTANCE);
    }
}
