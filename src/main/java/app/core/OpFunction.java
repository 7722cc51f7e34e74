/*
 * Applies one of several operations to its input, chosen by kind and driven by the stored long
 * arg. Most kinds cast the input to a drawing context and draw a line segment in the color or
 * value arg. Others set a cursor handle on a property owner, store arg under a default key, or
 * test whether a cached map entry has expired by time arg. Each operation returns
 * UnitValue.INSTANCE, null, a drawing result or a Boolean, as its case shows.
 */
package app.core;

import java.util.Map;

public final class OpFunction implements Transform {
    public final int kind;

    public final long arg;

    public OpFunction(int i, long j) {
        this.kind = i;
        this.arg = j;
    }

    @Override
    public final Object transform(Object obj) {
        Object obj2 = UnitValue.INSTANCE;
        int i = this.kind;
        long j = this.arg;
        switch (i) {
            case 0:
                CacheDrawContext cacheContext = (CacheDrawContext) obj;
                // The high 32 bits of the packed size are read back as a float and halved; the
                // result serves as the radius of the drawing.
                float halfWidth = Float.intBitsToFloat((int) (cacheContext.state.getSize() >> 32)) / 2.0f;
                return cacheContext.onDraw(new RadiusDrawer(halfWidth, Alignment2.shapeFor(cacheContext, halfWidth), new ColorDrawOp(5, j)));
            case 1:
                ((PropertyOwner) obj).set(SelectionHandleUtils.SelectionHandleInfoKey, new HandleInfo(HandleType.Cursor, j, HandleAnchor.Middle, true));
                return obj2;
            case 2:
                ((Builder) obj).put(KeyConstants.DEFAULT_KEY, j);
                return null;
            case 3:
                DrawContext drawContext = (DrawContext) obj;
                // Points are packed with the first coordinate in the high 32 bits, as in the size
                // read above, so this draws from (4, 0) to (4, size's low half) with stroke width
                // 4.
                DrawContext.drawOvalDefaults(drawContext, j, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(4.0f)) << 32), ((Float.floatToRawIntBits(4.0f) & 4294967295L) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L))) & 4294967295L), 4.0f, 0, 496);
                return obj2;
            case 4:
                DrawContext drawContext2 = (DrawContext) obj;
                // The segment is drawn only when the size's low half is larger than 14 units in
                // pixels, so its end coordinate, low half minus 14, stays positive.
                if (Float.intBitsToFloat((int) (drawContext2.getSize() & 4294967295L)) > drawContext2.toPx(14.0f)) {
                    DrawContext.drawOvalDefaults(drawContext2, j, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawContext2.getSize() & 4294967295L)) - drawContext2.toPx(14.0f)) & 4294967295L), drawContext2.toPx(1.0f), 0, 496);
                }
                return obj2;
            case 5:
                DrawContext drawContext3 = (DrawContext) obj;
                float midY = Float.intBitsToFloat((int) (drawContext3.getSize() & 4294967295L)) / 2.0f;
                // Draws from -18 to -5 units (in pixels) along the high coordinate at half the
                // size's low half, with a 1-unit stroke; kind 6 does the same.
                DrawContext.drawOvalDefaults(drawContext3, j, (Float.floatToRawIntBits(midY) & 4294967295L) | (((long) Float.floatToRawIntBits(-drawContext3.toPx(18.0f))) << 32), (Float.floatToRawIntBits(midY) & 4294967295L) | (((long) Float.floatToRawIntBits(-drawContext3.toPx(5.0f))) << 32), drawContext3.toPx(1.0f), 0, 496);
                return obj2;
            case 6:
                DrawContext drawContext4 = (DrawContext) obj;
                float midY2 = Float.intBitsToFloat((int) (drawContext4.getSize() & 4294967295L)) / 2.0f;
                DrawContext.drawOvalDefaults(drawContext4, j, (Float.floatToRawIntBits(midY2) & 4294967295L) | (((long) Float.floatToRawIntBits(-drawContext4.toPx(18.0f))) << 32), (Float.floatToRawIntBits(midY2) & 4294967295L) | (((long) Float.floatToRawIntBits(-drawContext4.toPx(5.0f))) << 32), drawContext4.toPx(1.0f), 0, 496);
                return obj2;
            default:
                // Returns true when the entry's payload has an expiresMs value at or before arg,
                // so arg serves as the current time.
                return Boolean.valueOf(JsonFieldParser.getLong("expiresMs", ((CacheRecord) ((Map.Entry) obj).getValue()).payload) <= j);
        }
    }
}
