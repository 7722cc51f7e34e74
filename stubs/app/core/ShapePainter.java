/*
 * Stand-in for Compose material's BottomSheetDefaults under the name its drag handle's restart
 * lambda (ShapeDrawer) calls it by: render is DragHandle, a bar of the given width and height (dp)
 * filled with its colour in its shape, with 16 dp of room above and below it.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public class ShapePainter {
    public void render(Modifier2 modifier, float width, float height, LayoutContent shape, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1364277227);
        z72 m = (modifier != null ? (z72) modifier : EmptyModifier.INSTANCE).then(new PaddingElement(0f, 16f, 0f, 16f, true));
        Surfaces.render(null, m, true, shape, color, Colors.UNSPECIFIED, null, (Function2) (c, ch) -> {
            Layouts.layout((Composer) c, new SizeElement(width, height, width, height, true), Layouts.EMPTY);
            return UnitValue.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShapeDrawer(this, modifier, width, height, shape, color, changed));
        }
    }
}
