/*
 * Two-argument lambda that calls one of two composable renderers again with the state, two
 * arguments and content it captured. Tag 0 calls ComposeRunner.render with a Modifier2 and a
 * ContentState. Any other tag calls ResultKt.renderScaffold with a Modifier3 and a DelayScheduler.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 extends ArityLambda implements Function2<Object, Object, Object> {

    public final int tag;
    public final Supplier2 state;
    public final Object first;
    public final Object second;
    public final ContentBuilder content;
    public final int changed;

    public ComposeLambda5(Supplier2 state, Object p2, Object p3, ContentBuilder content, int i, int tag) {
        super(2);
        this.tag = tag;
        this.state = state;
        this.first = p2;
        this.second = p3;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object c, Object ch) {
        Composer c1 = (Composer) c;
        ((Number) ch).intValue();
        UnitValue unit = UnitValue.INSTANCE;
        switch (tag) {
            case 0: {
                Modifier2 mod = (Modifier2) first;
                ContentState bg = (ContentState) second;
                // The lowest bit of the captured flags is set before Bits.updateChangedFlags, for
                // example 4 becomes 5 and 5 stays 5.
                int ch2 = Bits.updateChangedFlags(changed | 1);
                ComposeRunner.render(state, mod, bg, content, c1, ch2);
                return unit;
            }
            default: {
                Modifier3 mod2 = (Modifier3) first;
                DelayScheduler pt = (DelayScheduler) second;
                int ch3 = Bits.updateChangedFlags(changed | 1);
                ResultKt.renderScaffold(state, mod2, pt, content, c1, ch3);
                return unit;
            }
        }
    }
}
