/*
 * Continuation frame for SessionManager.ensureSignedOut. It holds the label, a Mutex and the last
 * result. On resume it sets the sign bit of label and calls ensureSignedOut again with itself.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendCallWrapper extends Continuation3 {

    public int label;
    public Mutex state;
    public Object result;

    public final SessionManager owner;

    public SuspendCallWrapper(SessionManager manager, Continuation3 cont) {
        super(cont);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.ensureSignedOut(this);
    }
}
