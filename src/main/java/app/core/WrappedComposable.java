/*
 * Deferred re-invocation of one of two button composables with the arguments captured at
 * construction. The constructor used fixes kind: the first stores a call to ButtonLayouts.layout,
 * the second a call to FilledButtons.button. The slots first, second and third hold different
 * types for each kind and are cast back in invoke, so each constructor must pair with its branch.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WrappedComposable extends ArityLambda implements Function2 {
    public final int kind;
    public final Supplier2 onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    /**
     * Kind 0 stores ComposableLambda, Function2 and InteractionSource here; kind 1 stores
     * CornerShape, ButtonPalette and Function3.
     */
    public final Object first;
    public final Object second;
    public final DrawPadding padding;
    public final Object third;
    /**
     * changed and defaults are the masks from the original call and are passed on unchanged apart
     * from the update below.
     */
    public final int changed;
    public final int defaults;

    public WrappedComposable(ComposableLambda composableLambda, Supplier2 supplier2, Modifier2 modifier2, Function2 function2, boolean enabled, InteractionSource interactionSource, DrawPadding drawPadding, int i, int i2) {
        super(2);
        this.kind = 0;
        this.first = composableLambda;
        this.onClick = supplier2;
        this.modifier = modifier2;
        this.second = function2;
        this.enabled = enabled;
        this.third = interactionSource;
        this.padding = drawPadding;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = this.changed;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposableLambda composableLambda = (ComposableLambda) obj5;
                Function2 function2 = (Function2) obj4;
                InteractionSource interactionSource = (InteractionSource) obj3;
                // The captured changed mask has bit 0 set and goes through ChangedFlags.update
                // before it is passed on with the captured defaults.
                int flags = ChangedFlags.update(i2 | 1);
                int i3 = this.defaults;
                ButtonLayouts.layout(composableLambda, this.onClick, this.modifier, function2, this.enabled, interactionSource, this.padding, composer, flags, i3);
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CornerShape cornerShape = (CornerShape) obj5;
                ButtonPalette buttonPalette = (ButtonPalette) obj4;
                Function3 function3 = (Function3) obj3;
                int flags2 = ChangedFlags.update(i2 | 1);
                int i4 = this.defaults;
                FilledButtons.button(this.onClick, this.modifier, this.enabled, cornerShape, buttonPalette, this.padding, function3, composer2, flags2, i4);
                return unitValue;
        }
    }

    /**
     * Builds kind 1: the shape, palette and content fill first, second and third for the
     * FilledButtons.button call.
     */
    public WrappedComposable(Supplier2 supplier2, Modifier2 modifier2, boolean enabled, CornerShape cornerShape, ButtonPalette buttonPalette, DrawPadding drawPadding, Function3 function3, int i, int i2) {
        super(2);
        this.kind = 1;
        this.onClick = supplier2;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.first = cornerShape;
        this.second = buttonPalette;
        this.padding = drawPadding;
        this.third = function3;
        this.changed = i;
        this.defaults = i2;
    }
}
