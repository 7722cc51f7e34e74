/*
 * Remove button of an attachment chip in the composer (kind 1): drops the attachment at index from
 * the room's pending attachments.
 */
package app.core;

public final class RuleItemAction implements Supplier2 {
    public final CommandManager commandManager;
    public final RoomRequest request;
    public final int index;
    public final int kind;

    public RuleItemAction(CommandManager commandManager, RoomRequest request, int index, int kind) {
        this.commandManager = commandManager;
        this.request = request;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        commandManager.removeAttachment(request, index);
        return UnitValue.INSTANCE;
    }
}
