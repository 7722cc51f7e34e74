/*
 * Where a text field's selection handle stands (ChatUtils.RenderSelectionHandle): the start or
 * end handle's position from the field's selection manager, read each time the handle is placed.
 */
package app.core;

public final class HandlePositionProvider implements OffsetProvider {
    public final ScreenState manager;
    public final boolean isStart;

    public HandlePositionProvider(ScreenState manager, boolean isStart) {
        this.manager = manager;
        this.isStart = isStart;
    }

    @Override
    public long offset() {
        return manager.getHandlePosition(isStart);
    }
}
