/*
 * Two composable bodies of AppComponents, chosen by kind: kind 2 is SurfaceContainer's surface
 * content, which runs the caller's content; kind 3 is LayoutDirectionProvider's restart block,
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
            content.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
