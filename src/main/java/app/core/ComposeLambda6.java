/*
 * Stores every argument of a CardContent.render call so the call can be replayed later as a
 * two-argument function. invoke takes the Composer from its first argument, recomputes the change
 * flags from the stored values and always returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda6 extends ArityLambda implements Function2 {
    public final Modifier2 state;
    public final Supplier2 callback;
    public final boolean enabled;
    public final ColorScheme colors;
    public final TextStyle shape;
    public final long size;
    public final Modifier modifier;
    public final BorderSpec border;
    public final PaddingSpec contentPadding;
    public final BorderStroke elevation;
    public final DrawPadding interactionSource;
    public final int flags;
    public final int extraFlags;

    public ComposeLambda6(Modifier2 modifier2, Supplier2 supplier2, boolean z, ColorScheme colorScheme, TextStyle textStyle, long j, Modifier modifier, BorderSpec borderSpec, PaddingSpec paddingSpec, BorderStroke borderStroke, DrawPadding drawPadding, int i, int i2) {
        super(2);
        this.state = modifier2;
        this.callback = supplier2;
        this.enabled = z;
        this.colors = colorScheme;
        this.shape = textStyle;
        this.size = j;
        this.modifier = modifier;
        this.border = borderSpec;
        this.contentPadding = paddingSpec;
        this.elevation = borderStroke;
        this.interactionSource = drawPadding;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in flags before conversion, while extraFlags is converted as it is;
        // for example, flags 6 becomes 7 first.
        int changedFlags = Bits.changedFlags(this.flags | 1);
        int changedFlags2 = Bits.changedFlags(this.extraFlags);
        CardContent.render(this.state, this.callback, this.enabled, this.colors, this.shape, this.size, this.modifier, this.border, this.contentPadding, this.elevation, this.interactionSource, composer, changedFlags, changedFlags2);
        return UnitValue.INSTANCE;
    }
}
