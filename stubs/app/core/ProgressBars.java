/*
 * Stand-in for Compose material's indeterminate progress indicators: a linear one (a rounded
 * track, 240 by 4 dp unless the modifier sizes it, with a bar across its middle) and a circular
 * one (a 40 dp ring track with a three-quarter arc). Neither animates.
 * Default bits: 1 modifier, 2 colour (the content colour), 4 track colour (the colour faded).
 */
package app.core;

import android.graphics.Paint;
import android.graphics.RectF;

public final class ProgressBars {
    private ProgressBars() {
    }

    public static void linear(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        indicator(false, defaults, color, trackColor, composer, modifier);
    }

    public static void circular(float gap, int strokeCap, int changed, int defaults, long color, long trackColor,
            Composer composer, z72 modifier) {
        indicator(true, defaults, color, trackColor, composer, modifier);
    }

    static void indicator(boolean circular, int defaults, long color, long trackColor, Composer composer, z72 modifier) {
        z72 base = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long bar = (defaults & 2) != 0 || !Colors.isSpecified(color) ? ((za0) composer.consume(mi0.a)).a : color;
        long track = (defaults & 4) != 0 || !Colors.isSpecified(trackColor) ? Colors.copy(bar, 0.24f) : trackColor;
        float w = circular ? 40f : 240f;
        float h = circular ? 40f : 4f;
        z72 m = base.then(new SizeElement(w, h, w, h, true))
                .then(new MaterialDrawing(scope -> draw(scope, circular, bar, track), circular, bar, track));
        Layouts.layout(composer, m, Layouts.EMPTY);
    }

    static void draw(DrawScope scope, boolean circular, long bar, long track) {
        float width = scope.getWidth();
        float height = scope.getHeight();
        if (circular) {
            float stroke = 4f * scope.getDensity();
            float inset = stroke / 2f;
            RectF oval = new RectF(inset, inset, width - inset, height - inset);
            Paint trackPaint = scope.paint(track, 1f, stroke);
            scope.canvas.drawArc(oval, 0f, 360f, false, trackPaint);
            Paint barPaint = scope.paint(bar, 1f, stroke);
            barPaint.setStrokeCap(Paint.Cap.ROUND);
            scope.canvas.drawArc(oval, -90f, 270f, false, barPaint);
        } else {
            float r = height / 2f;
            scope.canvas.drawRoundRect(new RectF(0f, 0f, width, height), r, r, scope.paint(track, 1f, 0f));
            scope.canvas.drawRoundRect(new RectF(width * 0.3f, 0f, width * 0.7f, height), r, r, scope.paint(bar, 1f, 0f));
        }
    }
}
