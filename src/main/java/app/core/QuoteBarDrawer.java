/*
 * Draws the bar at the start edge of a markdown quote: 3 dp wide, the quote's full height, in the
 * theme's quote bar colour, behind the quote's text.
 */
package app.core;

public final class QuoteBarDrawer implements ob1 {
    public final int kind;
    public final long color;

    public QuoteBarDrawer(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public Object h(Object scope) {
        DrawScope draw = (DrawScope) scope;
        float width = 3.0f * draw.getDensity();
        float height = IntPacking.lowFloat(draw.getSize());
        long size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
        draw.drawRect(color, 0L, size, 1f, 0f);
        return UnitValue.INSTANCE;
    }
}
