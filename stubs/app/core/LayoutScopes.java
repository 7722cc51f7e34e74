/*
 * The receiver that row, column, box and lazy item layouts hand to their content lambdas, under
 * every scope name that the content casts it to.
 */
package app.core;

public final class LayoutScopes implements ColumnScopeHolder, ItemScope, RowScopeHolder, RowContent, fw1, ColumnScope, ob0,
        ShadowPainterFactory {
    public static final LayoutScopes INSTANCE = new LayoutScopes();

    private LayoutScopes() {
    }

    // A row's weight (RowScope.weight), as the button contents' ShadowPainterFactory.
    @Override
    public Modifier2 createShadow(float weight, boolean fill) {
        return WeightModifierFactory.INSTANCE.createShadow(weight, fill);
    }

    /** Runs a content lambda: a scoped one (scope, composer, changed) or a plain one. */
    public static void invoke(Object content, Composer composer) {
        // A ComposableBlock takes every arity; its block tells which one the content has.
        Object body = content instanceof ComposableBlock ? ((ComposableBlock) content).block : content;
        if (body instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3) content).invoke(INSTANCE, composer, 6);
        } else if (content != null) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        }
    }
}
