/*
 * Stand-in for Compose foundation's SelectionHandle: the handle's 25 dp teardrop in the selection
 * colour, drawn where the offset provider puts it in the field (an unspecified offset hides it),
 * its point on the start side of a start handle and on the end side of an end handle (the other
 * way round once the handles have crossed). The stand-in draws it in place rather than in a popup.
 */
package app.core;

import android.graphics.Canvas;

public final class SelectionHandles {
    private SelectionHandles() {
    }

    public static void handle(OffsetProvider offsetProvider, boolean isStartHandle, Object direction, boolean handlesCrossed,
            long minTouchTargetSize, float lineHeight, z72 modifier, Composer composer, int changed, int defaults) {
        long color = ((SelectionColorSet) composer.consume(SelectionLocals.colors)).color;
        boolean pointsLeft = isStartHandle != handlesCrossed;
        kotlin.jvm.functions.Function1<Object, Object> paint = scope -> {
            DrawScope s = (DrawScope) scope;
            long at = offsetProvider.offset();
            float x = IntPacking.highFloat(at);
            float y = IntPacking.lowFloat(at);
            if (Float.isNaN(x) || Float.isNaN(y)) {
                return kotlin.Unit.INSTANCE;
            }
            float radius = s.getWidth() / 2f;
            Canvas canvas = s.canvas;
            canvas.save();
            canvas.translate(pointsLeft ? x - 2f * radius : x, y);
            s.drawCircle(color, radius, IntPacking.packFloats(radius, radius), 1f, 0f);
            s.drawRect(color, IntPacking.packFloats(pointsLeft ? radius : 0f, 0f), IntPacking.packFloats(radius, radius), 1f, 0f);
            canvas.restore();
            return kotlin.Unit.INSTANCE;
        };
        z72 base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        Spacers.spacer(composer, base.then(androidx.compose.foundation.layout.d.m(EmptyModifier.INSTANCE, 25.0f)).then(new DrawElement(paint, DrawElement.BEHIND)));
    }
}
