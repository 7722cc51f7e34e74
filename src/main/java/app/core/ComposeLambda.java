/*
 * Holds the arguments of a composable draw call so it can be run again on recomposition. invoke
 * casts its first argument to Composer, reads but ignores the second, and passes the stored values
 * to ComposeGraphics.draw.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda extends ArityLambda implements Function2 {
    public final Modifier2 anchorTextStyle;
    public final long animationDurationMillis;
    public final float drawOffset;
    public final long elapsedNanos;
    public final int orientation;
    public final int changed;
    public final int defaultFlags;


    public ComposeLambda(float drawOffset, int orientation, int changed, int defaultFlags, long animationDurationMillis, long elapsedNanos, Modifier2 anchorTextStyle) {
        // Arity 2 matches the two parameters invoke takes.
        super(2);
        this.anchorTextStyle = anchorTextStyle;
        this.animationDurationMillis = animationDurationMillis;
        this.drawOffset = drawOffset;
        this.elapsedNanos = elapsedNanos;
        this.orientation = orientation;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int i = this.defaultFlags;
        // The stored changed mask always has its low bit set before Bits.updateChangedFlags,
        // whatever value was passed to invoke.
        int updateChangedFlags = Bits.updateChangedFlags(this.changed | 1);
        float offset = this.drawOffset;
        int orientation = this.orientation;
        long duration = this.animationDurationMillis;
        long elapsed = this.elapsedNanos;
        ComposeGraphics.draw(offset, orientation, updateChangedFlags, i, duration, elapsed, composer, this.anchorTextStyle);
        // Returns the shared Unit value, since the call is run only for its effect.
        return UnitValue.INSTANCE;
    }
}
