/*
 * Draw callback that strokes a straight line in the stored color, with a width equal to the
 * thickness converted to pixels. The line sits half a thickness in from the edge, so the whole
 * stroke stays inside the drawing area.
 */
package app.core;

/**
 * Draws a line of the given thickness along the top edge (variant 0) or the
 * left edge (any other variant) of the drawing area.
 */
public final class EdgeDrawer extends ArityLambda implements Transform {
    public final int variant;
    public final long color;
    public final float sizeDp;

    /**
     * The parameters arrive in the order thickness, variant, color.
     */
    public EdgeDrawer(float f, int i, long j) {
        super(1);
        this.variant = i;
        this.sizeDp = f;
        this.color = j;
    }

    @Override
    public final Object transform(Object obj) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        float thickness = this.sizeDp;
        switch (variant) {
            case 0:
                DrawContext drawContext = (DrawContext) obj;
                // Example: a thickness of 4 px on an area 100 px wide runs from (0, 2) to (100, 2)
                // with a 4 px stroke.
                DrawContext.drawOvalDefaults(drawContext, this.color, FloatPacking.packFloats(0.0f, drawContext.toPx(thickness) / 2.0f), FloatPacking.packFloats(SizeUtil.widthOf(drawContext.getSize()), drawContext.toPx(thickness) / 2.0f), drawContext.toPx(thickness), 0, 496);
                break;
            default:
                DrawContext verticalContext = (DrawContext) obj;
                // The top case with x and y swapped, so the line spans the full height.
                DrawContext.drawOvalDefaults(verticalContext, this.color, FloatPacking.packFloats(verticalContext.toPx(thickness) / 2.0f, 0.0f), FloatPacking.packFloats(verticalContext.toPx(thickness) / 2.0f, SizeUtil.heightOf(verticalContext.getSize())), verticalContext.toPx(thickness), 0, 496);
                break;
        }
        return unitValue;
    }
}
