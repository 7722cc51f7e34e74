/*
 * Runs ChatUtils.RenderRoomStatusRow again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RoomStatusRestart implements Function2 {
    private final ItemHolder head;
    private final RoomSelection selection;
    private final boolean pin;
    private final Supplier2 deleteAction;
    private final int changed;

    public RoomStatusRestart(ItemHolder head, RoomSelection selection, boolean pin, Supplier2 deleteAction, int changed, int variant) {
        this.head = head;
        this.selection = selection;
        this.pin = pin;
        this.deleteAction = deleteAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ChatUtils.RenderRoomStatusRow(head, selection, pin, deleteAction, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
