/*
 * Stand-in for Compose foundation's selection handle draw block: draws the content, then the
 * cached handle image through the tint filter.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Paint;

public final class RadiusDrawer implements Transform {
    public final float radius;
    public final Bitmap image;
    public final ColorDrawOp filter;

    public RadiusDrawer(float radius, Bitmap image, ColorDrawOp filter) {
        this.radius = radius;
        this.image = image;
        this.filter = filter;
    }

    @Override
    public Object transform(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        drawScope.drawContent();
        Paint paint = new Paint();
        paint.setColorFilter(filter.toColorFilter());
        drawScope.canvas.drawBitmap(image, 0f, 0f, paint);
        return UnitValue.INSTANCE;
    }
}
