/*
 * Continuation frame for AuthSession.checkAndRefresh. It keeps the label, key, index and last
 * result between steps. On resume it stores the result, sets the sign bit of label, and calls
 * checkAndRefresh again with itself as the continuation.
 */
package app.core;

public final class ResumableCall extends Continuation3 {

    public final AuthSession owner;
    public int label;
    public String key;
    public int index;
    public Object result;

    public ResumableCall(AuthSession auth, Continuation3 cont) {
        super(cont);
        this.owner = auth;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.checkAndRefresh(null, null, this);
    }
}
