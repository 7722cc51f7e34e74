/*
 * A two-argument composable lambda that passes five content slots to
 * ContentSelectorKt.renderSlots. Its behaviour depends on which constructor built it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContentSlot extends ArityLambda implements Function2 {
    /**
     * 0 when built by the SlotRenderer constructor, 1 when built by the constructor that takes
     * flags.
     */
    public final int kind;
    public final Function2 content1;
    public final Function2 content2;
    public final SlotRenderer content3;
    public final Function2 content4;
    public final Function2 content5;

    public ContentSlot(SlotRenderer content1, SlotRenderer content2, SlotRenderer content3, SlotRenderer content4, SlotRenderer content5) {
        super(2);
        this.kind = 0;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Kind 0 skips when the low two bits of the changed argument equal 2 and the
                // composer is skipping. Otherwise it renders with flags 384.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ContentSelectorKt.renderSlots(this.content1, this.content2, this.content3, this.content4, this.content5, composer, 384);
                }
                return unitValue;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int normalizedFlags = Bits.normalize(385);
                ContentSelectorKt.renderSlots(this.content1, this.content2, this.content3, this.content4, this.content5, composer2, normalizedFlags);
                return unitValue;
        }
    }

    /** The same call under the name ContentLambda6 uses. */
    public final Object render(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    /**
     * The flags parameter is accepted but not stored.
     */
    public ContentSlot(Function2 content1, Function2 content2, SlotRenderer content3, Function2 content4, Function2 content5, int flags) {
        super(2);
        this.kind = 1;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
    }
}
