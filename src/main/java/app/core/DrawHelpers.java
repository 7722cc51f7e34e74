/*
 * Draw helpers with Compose's defaults: a filled path at full alpha.
 */
package app.core;

public final class DrawHelpers {
    private DrawHelpers() {
    }

    public static void drawPathDefaults(ContentDrawingScope scope, AndroidPath path, Object brush, float alpha, Object style, int defaults) {
        scope.drawPath(path, brush, (defaults & 4) != 0 ? 1f : alpha);
    }
}
