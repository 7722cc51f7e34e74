/*
 * Zero-argument action that, for either kind, passes the attachment list to Assertions.ensure and
 * then submits the captured room request through CommandManager.submitDefault.
 */
package app.core;

public final class RequestRetryAction implements Invokable0 {
    public final int kind;
    public final AttachmentList attachments;
    public final CommandManager commandManager;
    public final RoomRequest request;

    public RequestRetryAction(AttachmentList attachmentList, CommandManager commandManager, RoomRequest roomRequest, int i) {
        this.kind = i;
        this.attachments = attachmentList;
        this.commandManager = commandManager;
        this.request = roomRequest;
    }

    @Override // app.core.Supplier2
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        RoomRequest roomRequest = this.request;
        CommandManager commandManager = this.commandManager;
        AttachmentList attachmentList = this.attachments;
        switch (this.kind) {
            case 0:
                // Assertions.ensure runs before submission, so if it throws, nothing is submitted.
                Assertions.ensure(attachmentList);
                // submitDefault receives null as its third argument and the constant 510 as its
                // last.
                CommandManager.submitDefault(commandManager, roomRequest, null, 510);
                return unitValue;
            default:
                Assertions.ensure(attachmentList);
                CommandManager.submitDefault(commandManager, roomRequest, null, 510);
                return unitValue;
        }
    }
}
