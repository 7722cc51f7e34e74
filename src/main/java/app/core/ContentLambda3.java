/*
 * Replays one of two ut1 composables with the arguments captured at construction, as a
 * two-argument lambda called with a gf0 composer and a Number. caseIndex 0 casts value to
 * ButtonState and contentBlock to ContentSlot and calls ut1.f. Any other index passes value as xx
 * and calls ut1.k. The Number argument is read, but its value is not used.
 */
package app.core;

import app.core.fc3;
import app.core.gf0;
import app.core.sb1;
import app.core.ut1;
import app.core.xx;

public final class ContentLambda3 extends ArityLambda implements sb1 {
    public final int caseIndex;
    public final Supplier2 content;
    public final Modifier2 style;
    public final boolean enabled;
    public final fc3 colors;
    public final ButtonShape shape;
    public final Object value;
    public final DrawPadding interaction;
    public final ContentFunction contentBlock;
    public final int changed;
    public final int changed2;

    public ContentLambda3(Supplier2 content, Modifier2 style, boolean enabled, fc3 colors, ButtonShape shape, Object value, DrawPadding interaction, ContentFunction contentBlock, int changed, int changed2, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.value = value;
        this.interaction = interaction;
        this.contentBlock = contentBlock;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                gf0 composer = (gf0) obj;
                ((Number) obj2).intValue();
                ButtonState buttonState = (ButtonState) this.value;
                ContentFunction contentSlot = this.contentBlock;
                // Bit 0 is ORed into changed before Bits.updateChanged, while changed2 is passed
                // on as stored.
                int iUpdateChanged = Bits.updateChanged(this.changed | 1);
                int i = this.changed2;
                ut1.f(this.content, this.style, this.enabled, this.colors, this.shape, buttonState, this.interaction, contentSlot, composer, iUpdateChanged, i);
                return UnitValue.INSTANCE;
            default:
                gf0 composer2 = (gf0) obj;
                ((Number) obj2).intValue();
                xx borderStroke = (xx) this.value;
                int iUpdateChanged2 = Bits.updateChanged(this.changed | 1);
                int i2 = this.changed2;
                ut1.k(this.content, this.style, this.enabled, this.colors, this.shape, borderStroke, this.interaction, this.contentBlock, composer2, iUpdateChanged2, i2);
                return UnitValue.INSTANCE;
        }
    }
}
