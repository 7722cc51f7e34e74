/*
 * Replays AppSupport.composeItem with the captured arguments when the composer invokes it again.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ReplayLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final boolean enabled;
    public final Supplier2 content;
    public final int flags;
    public final int sizeArg;

    public ReplayLambda(int i, boolean z, Supplier2 supplier2, int i2, int i3) {
        this.index = i;
        this.enabled = z;
        this.content = supplier2;
        this.flags = i2;
        this.sizeArg = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, but its value is not used.
        UiComposer c = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the flags pass through updateChangedFlags; the captured index,
        // enabled flag, content and sizeArg are passed through unchanged.
        int updated = Bits.updateChangedFlags(this.flags | 1);
        AppSupport.composeItem(this.index, this.enabled, this.content, c, updated, this.sizeArg);
        return UnitValue.INSTANCE;
    }
}
