/*
 * Click of an attachment pill (ContentRenderer 2): takes the attachment at index out of the
 * request's pending attachments.
 */
package app.core;

public final class RemoveAttachmentAction implements Supplier2 {
    private final CommandManager actions;
    private final RoomRequest request;
    private final int index;
    private final int kind;

    public RemoveAttachmentAction(CommandManager actions, RoomRequest request, int index, int kind) {
        this.actions = actions;
        this.request = request;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        actions.removeAttachment(request, index);
        return UnitValue.INSTANCE;
    }
}
