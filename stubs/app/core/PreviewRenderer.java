/*
 * Stands in for the material theme composable (MaterialTheme): runs its content with the colour
 * scheme, shapes and typography provided, so that the material pieces under it read them. The
 * colour scheme goes to LocalSpacingKey.local, the shapes to ShapeLocals.local and the typography
 * to StateFlowSelectorsKt.stateKey.
 */
package app.core;

public final class PreviewRenderer {
    public static void render(LocalSpacing colorScheme, Spacing shapes, AppTheme typography, ComposableBlock content, Composer composer, int changed) {
        ProvidedLocal[] values = {LocalSpacingKey.local.create(colorScheme), ShapeLocals.local.create(shapes),
                StateFlowSelectorsKt.stateKey.create(typography)};
        Equality.provide(values, content, composer, 8);
    }
}
