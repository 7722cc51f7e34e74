/*
 * An approval sheet's accept click (kind 1): confirms by feedback, reports ACCEPT to the sheet's
 * decision callback and submits the accepting answer under the decision's key, with the desktop's
 * entry the sheet was shown with (settings' third value). The decline twin is MultiActionTask 6.
 */
package app.core;

public final class AcceptAction implements db1 {
    public final AttachmentList feedback;
    public final Transform onDecision;
    public final CommandManager commands;
    public final RemoteDecision decision;
    public final String deviceId;
    public final StateHolder2 settings;
    public final int kind;

    public AcceptAction(AttachmentList feedback, Transform onDecision, CommandManager commands, RemoteDecision decision, String deviceId,
            StateHolder2 settings, int kind) {
        this.feedback = feedback;
        this.onDecision = onDecision;
        this.commands = commands;
        this.decision = decision;
        this.deviceId = deviceId;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object a() {
        Assertions.dismiss(feedback);
        onDecision.transform(ApprovalDecision.ACCEPT);
        ApprovalResponder responder = new ApprovalResponder(commands, deviceId, decision, true, (Entry) settings.tertiary);
        commands.submit(new DecisionKey(deviceId, decision.id), new SyncTaskRunner(deviceId, decision, commands, responder, null, 0));
        return UnitValue.INSTANCE;
    }
}
