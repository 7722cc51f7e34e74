/*
 * A command that gives input feedback and then acts on the state, by kind: 0 is the AI composer
 * bar's stop command (stops the turn that the chat session in the state runs), 2 the approval
 * sheet's expand toggle (shows or hides the full content).
 */
package app.core;

public final class StopTurnAction implements db1 {
    public final AttachmentList feedback;
    public final MutableState sessionState;
    public final int kind;

    public StopTurnAction(AttachmentList feedback, MutableState sessionState, int kind) {
        this.feedback = feedback;
        this.sessionState = sessionState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        Assertions.check(feedback);
        if (kind == 2) {
            sessionState.setValue(!((Boolean) sessionState.getValue()));
            return UnitValue.INSTANCE;
        }
        ChatSession session = (ChatSession) sessionState.getValue();
        if (session != null) {
            session.cancel();
        }
        return UnitValue.INSTANCE;
    }
}
