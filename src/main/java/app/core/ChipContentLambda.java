/*
 * The content of a chip surface (kind 7, MenuContentRenderer 13): the chip's text in the palette's
 * primary text colour, padded inside the rounded surface.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final int kind;
    public final ChipScope scope;
    public final ThemeColors palette;

    public ChipContentLambda(int kind, ChipScope scope, ThemeColors palette) {
        this.kind = kind;
        this.scope = scope;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ScreenKit.text((Composer) composer, scope.getMessage(), ScreenKit.BODY, palette.primaryText,
                androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 16.0f, 12.0f));
        return UnitValue.INSTANCE;
    }
}
