/*
 * Stand-in for the drawWithCache block of Compose foundation's selection handle: draws the content,
 * then, while iconVisible says so, the handle in the selection colour: a circle as wide as the
 * handle with one square quarter toward the text (the top right for the start handle, the top
 * left for the end handle).
 */
package app.core;

public final class HandleDrawer implements Transform {
    public final long color;
    public final Supplier2 iconVisible;
    public final boolean isStartHandle;

    public HandleDrawer(long color, Supplier2 iconVisible, boolean isStartHandle) {
        this.color = color;
        this.iconVisible = iconVisible;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public Object transform(Object cacheScope) {
        return ((CacheDrawScope) cacheScope).onDraw((Transform) arg -> {
            DrawScope scope = (DrawScope) arg;
            scope.drawContent();
            if (Boolean.TRUE.equals(iconVisible.invoke())) {
                float radius = IntPacking.highFloat(scope.getSize()) / 2f;
                scope.drawCircle(color, radius, IntPacking.packFloats(radius, radius), 1f, 0f);
                scope.drawRect(color, IntPacking.packFloats(isStartHandle ? radius : 0f, 0f),
                        IntPacking.packFloats(radius, radius), 1f, 0f);
            }
            return UnitValue.INSTANCE;
        });
    }
}
