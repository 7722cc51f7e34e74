/*
 * Stands in for the draw block of a border drawn offscreen: the cached mask bitmap drawn at the
 * outline's bounds, tinted with the border's colour when there is one.
 */
package app.core;

import android.graphics.Paint;

import kotlin.jvm.internal.Ref;

public final class CachedBitmapDraw implements Transform {
    public final BoundsRect bounds;
    public final Ref.ObjectRef bitmapRef;
    public final long size;
    public final ColorPaint tint;

    public CachedBitmapDraw(BoundsRect bounds, Ref.ObjectRef bitmapRef, long size, ColorPaint tint) {
        this.bounds = bounds;
        this.bitmapRef = bitmapRef;
        this.size = size;
        this.tint = tint;
    }

    @Override
    public Object transform(Object arg) {
        DrawScope scope = (DrawScope) arg;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (tint != null) {
            paint.setColorFilter(tint.toColorFilter());
        }
        scope.canvas.drawBitmap(((ImageBitmap) bitmapRef.element).bitmap, bounds.left, bounds.top, paint);
        return UnitValue.INSTANCE;
    }
}
