/*
 * Runs ChatUtils.RenderSelectionHandle again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SelectionHandleRestart implements Function2 {
    private final boolean isStart;
    private final ResolvedDirection direction;
    private final ScreenState hitArea;
    private final int changed;

    public SelectionHandleRestart(boolean isStart, ResolvedDirection direction, ScreenState hitArea, int changed) {
        this.isStart = isStart;
        this.direction = direction;
        this.hitArea = hitArea;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderSelectionHandle(isStart, direction, hitArea, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
