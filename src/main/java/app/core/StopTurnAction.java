/*
 * The AI composer bar's stop command: gives input feedback and stops the turn that the chat
 * session in the state runs.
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
        ChatSession session = (ChatSession) sessionState.getValue();
        if (session != null) {
            session.cancel();
        }
        return UnitValue.INSTANCE;
    }
}
