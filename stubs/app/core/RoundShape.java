/*
 * Stand-in for Compose's RoundedCornerShape: four corner radii in dp (top start, top end, bottom
 * end, bottom start), or a percentage of the shorter side when percent is set.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;

public class RoundShape extends ShapeSource {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final boolean percent;

    public RoundShape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.percent = percent;
    }

    public RoundShape(float radius) {
        this(radius, radius, radius, radius, false);
    }

    private float px(float value, float shorter, Density density) {
        float r = percent ? shorter * value / 100f : density.toPx(value);
        return Math.max(0f, Math.min(r, shorter / 2f));
    }

    @Override
    public Path createPath(long size, LayoutDirection layoutDirection, Density density) {
        float w = IntPacking.highFloat(size);
        float h = IntPacking.lowFloat(size);
        float shorter = Math.min(w, h);
        float ts = px(topStart, shorter, density);
        float te = px(topEnd, shorter, density);
        float be = px(bottomEnd, shorter, density);
        float bs = px(bottomStart, shorter, density);
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float tl = rtl ? te : ts;
        float tr = rtl ? ts : te;
        float br = rtl ? bs : be;
        float bl = rtl ? be : bs;
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, w, h), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundShape)) {
            return false;
        }
        RoundShape o = (RoundShape) other;
        return o.topStart == topStart && o.topEnd == topEnd && o.bottomEnd == bottomEnd && o.bottomStart == bottomStart && o.percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(topStart) * 31 + Float.hashCode(bottomEnd) + (percent ? 1 : 0);
    }
}
