/*
 * Draw callback that paints one rectangle on the scope's canvas, using a paint built from the
 * stored layer and style. It prepares the scope and picks the offset, size, alpha and style from
 * bits of a fixed mask. It then unpacks the packed float pairs into left, top, right and bottom.
 */
package app.core;

/**
 * Draws a rectangle at the stored offset and size with the stored brush and draw style.
 */
public final class DrawRectAction implements Transform {
    public final LayoutScope layer;
    public final long offset;
    public final long size;
    public final DrawStyle style;

    public DrawRectAction(LayoutScopeImpl layerImpl, long offset, long size, DrawStyle style) {
        this.layer = layerImpl;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object transform(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.prepare();
        // 0x68 sets bits 8, 32 and 64 but not 2, 4 or 16. So topLeft is this.offset, rectSize is
        // this.size, alpha is 1.0 and the stored style is used.
        long topLeft = (0x68 & 2) != 0 ? 0L : this.offset;
        long rectSize = (0x68 & 4) != 0 ? DrawContext.subtractOffsets(drawScope.layer.getSize(), topLeft) : this.size;
        float alpha = (0x68 & 8) != 0 ? 1.0f : 0.0f;
        DrawStyle drawStyle = (0x68 & 0x10) != 0 ? NoBrush.value : this.style;
        DrawSession drawSession = drawScope.layer;
        // Each long packs x as float bits in the high 32 bits and y in the low 32 bits. For
        // example, right is the x of topLeft plus the x of rectSize.
        drawSession.layer.canvas.drawRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (rectSize >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (rectSize & 4294967295L)), drawSession.createPaint(this.layer, drawStyle, alpha, null, 3, 1));
        return UnitValue.INSTANCE;
    }
}
