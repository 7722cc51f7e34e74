/*
 * Stand-in for Compose's RoundedCornerShape: a box whose four corners (top start, top end, bottom
 * end, bottom start) are rounded by the given corner sizes; start and end follow the layout
 * direction.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;

public class CornerShape extends RoundShape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public CornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    private static float px(CornerSize corner, long size, float shorter, Density density) {
        return Math.max(0f, Math.min(corner.toPx(size, density), shorter / 2f));
    }

    @Override
    public Path createPath(long size, LayoutDirection layoutDirection, Density density) {
        float w = IntPacking.highFloat(size);
        float h = IntPacking.lowFloat(size);
        float shorter = Math.min(w, h);
        float ts = px(topStart, size, shorter, density);
        float te = px(topEnd, size, shorter, density);
        float be = px(bottomEnd, size, shorter, density);
        float bs = px(bottomStart, size, shorter, density);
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
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape o = (CornerShape) other;
        return o.topStart.equals(topStart) && o.topEnd.equals(topEnd) && o.bottomEnd.equals(bottomEnd) && o.bottomStart.equals(bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }
}
