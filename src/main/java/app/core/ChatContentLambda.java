/*
 * Captures every argument of ChatUtils.RenderCard so the composer can run the card rendering again
 * on its own. invoke ignores the value of its integer argument apart from unboxing it, sets bit 0
 * of the stored changed flags and passes them through updateChangedFlags. The owner, content,
 * modifier, dismiss callback, expanded flag, shape and colours go through exactly as stored at
 * construction.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ChatContentLambda extends ArityLambda implements Function2<Object, Object, Object> {
    public final ComposableContent owner;
    public final Supplier2 content;
    public final Modifier2 modifier;
    public final Function2 onDismiss;
    public final boolean expanded;
    public final MenuItemColors shape;
    public final DrawPadding colors;
    public final int changedFlags;

    public ChatContentLambda(ComposableContent cardOwner, Supplier2 supplier2, Modifier2 modifier2, Function2 callback2, boolean z, MenuItemColors cardShape, DrawPadding drawPadding, int i) {
        super(2);
        this.owner = cardOwner;
        this.content = supplier2;
        this.modifier = modifier2;
        this.onDismiss = callback2;
        this.expanded = z;
        this.shape = cardShape;
        this.colors = drawPadding;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer c = (UiComposer) obj;
        ((Number) obj2).intValue();
        int updated = Bits.updateChangedFlags(this.changedFlags | 1);
        ChatUtils.RenderCard(this.owner, this.content, this.modifier, this.onDismiss, this.expanded, this.shape, this.colors, c, updated);
        return UnitValue.INSTANCE;
    }
}
