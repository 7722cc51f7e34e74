/*
 * Stand-in for Compose UI's Layout composable: emits one layout node with the given modifier and
 * measure policy, and runs its content (if any) inside it.
 */
package app.core;

public final class Layouts {
    /** The policy of a node without children: the smallest size the constraints allow. */
    public static final MeasurePolicy EMPTY = (scope, measurables, constraints) ->
            scope.createDefault(Constraints.minWidth(constraints), Constraints.minHeight(constraints), null, placement -> UnitValue.INSTANCE);

    private Layouts() {
    }

    public static void layout(Composer composer, z72 modifier, MeasurePolicy policy, Object content) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        hl2 locals = composer.currentLocalMap();
        Modifier materialized = ComposeUi.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(ComposeNodeDefaults.Constructor);
        } else {
            composer.useNode();
        }
        ComposeHelper.set(policy, composer, ComposeNodeDefaults.SetMeasurePolicy);
        ComposeHelper.set(locals, composer, ComposeNodeDefaults.SetCompositionLocalMap);
        ComposeHelper.set(materialized, composer, ComposeNodeDefaults.SetModifier);
        ComposeHelper.set(keyHash, composer, ComposeNodeDefaults.SetCompositeKeyHash);
        if (content != null) {
            Composer.invokeContent(content, composer, 0);
        }
        composer.endNode();
    }

    public static void layout(Composer composer, z72 modifier, MeasurePolicy policy) {
        layout(composer, modifier, policy, null);
    }
}
