/*
 * Holds the resume state for a suspended RemoteClient.send call and re-enters send when it is
 * resumed.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends Continuation3 {
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override // app.core.Continuation3
    public final Object invokeSuspend(Object obj) throws AuthException {
        this.result = obj;
        // Setting the sign bit marks the label as a resumed call, following the usual
        // suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        return RemoteClient.send(null, null, null, 0, 0, null, null, this);
    }
}
