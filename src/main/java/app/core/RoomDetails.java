/*
 * The room screen's selection: the thread item waiting for a bot, the bot picked for it, and the
 * item being handed over to another room (null when none).
 */
package app.core;

public final class RoomDetails {
    public final ItemHolder pendingItem;
    public final String selectedBotId;
    public final ItemHolder transferTarget;

    public RoomDetails(ItemHolder pendingItem, String selectedBotId, ItemHolder transferTarget) {
        this.pendingItem = pendingItem;
        this.selectedBotId = selectedBotId;
        this.transferTarget = transferTarget;
    }
}
