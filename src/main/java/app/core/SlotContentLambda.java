/*
 * Two composable bodies of AppComponents, chosen by kind: kind 2 is SurfaceContainer's surface
 * content, which runs the caller's content (a column scope's content in a column); kind 3 is LayoutDirectionProvider's restart block,
 * which runs the provider again with the same content and flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SlotContentLambda implements Function2 {
    private final ComposableBlock content;
    private final int changed;
    private final int kind;

    public SlotContentLambda(ComposableBlock content, int kind) {
        this(content, 0, kind);
    }

    public SlotContentLambda(ComposableBlock content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if (kind == 3) {
            AppComponents.LayoutDirectionProvider(content, composer, Bits.updateChangedFlags(changed | 1));
            return UnitValue.INSTANCE;
        }
        int bits = ((Integer) flags).intValue();
        if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
            if (content.block instanceof Function2) {
                content.invoke(composer, Integer.valueOf(0));
            } else {
                // A card's content that takes a column scope (a ContentFunction) runs in a column.
                Layouts.layout(composer, Modifier.EMPTY, ColumnPolicies.columnMeasurePolicy(Alignment2.TOP, Alignment.W, composer, 0),
                        (Function2) (c, f) -> content.invoke(DefaultHolder.INSTANCE, c, Integer.valueOf(0)));
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
