/*
 * Stands in for the draw blocks of a border that fill a path with the border's colour: kind 11
 * the path of a generic outline, kind 10 a border path built beforehand.
 */
package app.core;

import android.graphics.Paint;

public final class DrawCallback implements Transform {
    public final int kind;
    public final Object path;
    public final ColorFilterRef brush;

    public DrawCallback(int kind, Object path, ColorFilterRef brush) {
        this.kind = kind;
        this.path = path;
        this.brush = brush;
    }

    @Override
    public Object transform(Object arg) {
        DrawScope scope = (DrawScope) arg;
        AndroidPath androidPath = kind == 11 ? ((SnapshotAdapter) path).source : (AndroidPath) path;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            brush.applyTo(paint, 1f, scope.getSize());
        }
        scope.canvas.drawPath(androidPath.path, paint);
        return UnitValue.INSTANCE;
    }
}
