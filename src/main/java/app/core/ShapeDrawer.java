/*
 * A two-argument composable function that forwards its captured painter, brush, offsets, layout
 * and duration to ShapePainter.render with the composer it is invoked with.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ShapeDrawer extends ArityLambda implements Function2 {
    public final ShapePainter painter;
    public final Modifier2 brush;
    public final float xOffset;
    public final float yOffset;
    public final LayoutContent layout;
    public final long duration;

    public ShapeDrawer(ShapePainter painter, Modifier2 brush, float xOffset, float yOffset, LayoutContent layout, long duration, int i) {
        super(2);
        this.painter = painter;
        this.brush = brush;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.layout = layout;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // render always gets the flags derived from this fixed value, not from the caller.
        int changedFlags = ChangedFlags.update(196609);
        this.painter.render(this.brush, this.xOffset, this.yOffset, this.layout, this.duration, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
