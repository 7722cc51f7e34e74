/*
 * Stand-in for Compose UI's SubcomposeLayout (a) under its shrunk name. The stand-in composes in
 * composition what the measure block subcomposes, with the constraints the node was last measured
 * with (none before the first measure), and gives the block the node's children when it measures;
 * measuring under other constraints composes the content again with them.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class iq1 {
    private iq1() {
    }

    public static void a(z72 modifier, sb1 measureBlock, Composer composer, int changed, int defaults) {
        ParcelableMutableState measured = ScreenKit.state(composer, 0L);
        long constraints = (Long) measured.getValue();
        MeasurePolicy policy = (scope, measurables, incoming) -> {
            if (incoming != (Long) measured.getValue()) {
                measured.setValue(incoming);
            }
            return (MeasureResult) measureBlock.e(new SubcomposeScope(null, scope, measurables), incoming);
        };
        Layouts.layout(composer, modifier == null ? EmptyModifier.INSTANCE : modifier, policy, (Function2) (c, ch) -> {
            measureBlock.e(new SubcomposeScope((Composer) c, null, null), constraints);
            return UnitValue.INSTANCE;
        });
    }

    /** launch with its defaults (u): block runs in the scope, from now, with no added context. */
    public static ni3 u(kotlinx.coroutines.CoroutineScope scope, vl0 context, kotlinx.coroutines.CoroutineStart start, sb1 block, int defaults) {
        return new ni3(kotlinx.coroutines.BuildersKt.launch(scope,
                context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : ContextViews.unwrap(context),
                start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block));
    }
}
