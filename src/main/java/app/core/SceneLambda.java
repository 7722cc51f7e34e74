/*
 * Adapts a two-argument call, a composer and an int, into owner.render. It passes along the
 * captured state, enabled flag, shape, width bounds and weight. The flags it sends come from
 * Bits.updateChangedFlags, and it always returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SceneLambda extends ArityLambda implements Function2 {
    public final SceneContent owner;
    public final SceneState state;
    public final boolean enabled;
    public final Modifier2 shape;
    public final long minWidth;
    public final long maxWidth;
    public final float weight;

    public SceneLambda(final SceneContent owner, final SceneState state, final boolean enabled, final Modifier2 shape, final long minWidth, final long maxWidth, final float weight, final int changed) {
        super(2);
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.weight = weight;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second a Number; other types throw
        // ClassCastException.
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int flags = Bits.updateChangedFlags(1572865);
        this.owner.render(this.state, this.enabled, this.shape, this.minWidth, this.maxWidth, this.weight, composer, flags);
        return UnitValue.INSTANCE;
    }
}
