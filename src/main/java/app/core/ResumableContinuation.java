/*
 * Suspended state for SessionManager.finishSession; parentScope is kept here between resumes.
 */
package app.core;

public final class ResumableContinuation extends Continuation3 {
    public Object result;
    public int label;
    public TransitionEnd parentScope;
    public final SessionManager owner;

    public ResumableContinuation(SessionManager sessionManager, Continuation3 completion) {
        super(completion);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishSession(null, null, this);
    }
}
