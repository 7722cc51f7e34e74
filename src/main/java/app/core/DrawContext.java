/*
 * Defines a drawing surface on top of Density. Implementers supply the primitive draw calls, the
 * canvas and the layout direction, and the default methods derive size and center from that
 * canvas. The static helpers fill in defaults for omitted arguments and then either forward to the
 * primitives or draw straight onto a LayoutDrawScope's canvas with a paint built by
 * configurePaint. Offsets and sizes travel as packed longs holding two floats: the high 32 bits
 * carry x or width and the low 32 bits carry y or height.
 */
package app.core;

public interface DrawContext extends Density {
    void drawShape(AndroidPath brush, long offset, long size, long canvas, float alpha, ColorFilterSpec style, int colorFilter);

    AssistantService getCanvas();

    /**
     * Computes the center from the current canvas size on every call, so it follows any change in
     * size.
     */
    default long getCenter() {
        return ModelParser.centerOf(getCanvas().getSize());
    }

    void drawOval(long brush, long offset, long dstOffset, float canvas, int alpha);

    void drawCircle(long brush, float radius, long drawScope, DrawStyle center);

    void drawRect(long brush, long offset, long topLeft, long dstOffset, DrawStyle size);

    default long getSize() {
        return getCanvas().getSize();
    }

    void drawPainter(AndroidPath patch, LayoutScope painter, float contentScale, DrawStyle alignment, int scope);

    void drawArc(long brush, float startAngle, float sweepAngle, long paint, long topLeft, float useCenter, DrawStyle size);

    void drawPainterAt(AndroidPath patch, long px, float offset, DrawStyle py);

    // In the static helpers below, set bits of mask mark arguments that take their default values.
    static void drawPathDefaults(LayoutDrawScope scope, AndroidPath outline, ColorFilterSpec colorFilter) {
        CanvasDrawScope canvasScope = scope.canvasScope;
        // Fills the outline at alpha 1.0 with the given color filter; this helper takes no alpha
        // or style argument.
        canvasScope.drawParams.canvas.drawPath(outline, canvasScope.configurePaint(null, FillStyle.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    static void drawArcDefaults(DrawContext drawContext, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        drawContext.drawArc(color, startAngle, sweepAngle, topLeft, size, (mask & 64) != 0 ? 1.0f : alpha, style);
    }

    static void drawShapeDefaults(DrawContext drawContext, AndroidPath shape, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilter, int quality, int mask) {
        // The offset is always zero; setting bit 16 makes the destination size equal to srcSize.
        drawContext.drawShape(shape, 0L, srcSize, (mask & 16) != 0 ? srcSize : dstSize, (mask & 32) != 0 ? 1.0f : alpha, colorFilter, (mask & 512) != 0 ? 1 : quality);
    }

    static void drawPainterDefaults(DrawContext drawContext, AndroidPath path, LayoutScope brush, float alpha, Stroke stroke, int mask) {
        drawContext.drawPainter(path, brush, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : stroke, (mask & 32) != 0 ? 3 : 0);
    }

    static void drawPainterAtDefaults(DrawContext drawContext, AndroidPath path, long color, float alpha, Stroke stroke, int mask) {
        drawContext.drawPainterAt(path, color, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : stroke);
    }

    static void drawLineDefaults(DrawContext drawContext, long color, long end, float strokeWidth, int mask) {
        // The line always starts at offset zero; with bit 4 set, its end is the canvas size minus
        // zero, which is the canvas's bottom-right corner.
        drawContext.drawLineSegment(color, 0L, (mask & 4) != 0 ? subtractOffsets(drawContext.getSize(), 0L) : end, (mask & 8) != 0 ? 1.0f : strokeWidth, (mask & 64) != 0 ? 3 : 0);
    }

    static void drawCircleDefaults(DrawContext drawContext, long color, float radius, long center, DrawStyle style, int mask) {
        // With bit 4 set the circle is centered on the canvas through getCenter, and bit 16
        // selects FillStyle.
        drawContext.drawCircle(color, radius, (mask & 4) != 0 ? drawContext.getCenter() : center, (mask & 16) != 0 ? FillStyle.INSTANCE : style);
    }

    static void drawOvalDefaults(DrawContext drawContext, long color, long topLeft, long size, float alpha, int blendMode, int mask) {
        drawContext.drawOval(color, topLeft, size, alpha, (mask & 16) != 0 ? 0 : blendMode);
    }

    void drawLineSegment(long start, long calculation, long align, float range, int magnify);

    static void drawLayerDefaults(LayoutDrawScope scope, LayoutScope brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            // The default size reaches from topLeft to the canvas's far corner: for a 100x80
            // canvas and topLeft (10,5) it becomes (90,75).
            size = subtractOffsets(scope.canvasScope.getSize(), topLeft);
        }
        DrawStyle drawStyle = (mask & 32) != 0 ? FillStyle.INSTANCE : style;
        CanvasDrawScope canvasScope = scope.canvasScope;
        // Unpacks each long into its x and y floats; right and bottom are topLeft plus size, and
        // the last two floats come from cornerRadius.
        canvasScope.drawParams.canvas.drawRoundRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), canvasScope.configurePaint(brush, drawStyle, 1.0f, null, 3, 1));
    }

    static long subtractOffsets(long offset, long other) {
        // Subtracts x from x and y from y, then repacks them; masking the low half stops the sign
        // extension of the y bits from overwriting x.
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (other >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L)))) & 4294967295L);
    }

    static void drawRectDefaults(DrawContext drawContext, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        drawContext.drawRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    // The same helpers under the names the checkbox drawing calls them by.
    static void drawRect$default(DrawContext drawContext, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        drawRectDefaults(drawContext, color, topLeft, size, cornerRadius, style, mask);
    }

    static void drawPath$default(DrawContext drawContext, AndroidPath path, long color, float alpha, Stroke stroke, int mask) {
        drawPainterAtDefaults(drawContext, path, color, alpha, stroke, mask);
    }

    LayoutDirection getLayoutDirection();
}
