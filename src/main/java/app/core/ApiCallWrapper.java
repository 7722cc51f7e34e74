/*
 * Continuation frame for NestedScrollCoordinator.postFling. On resume it stores the result, sets
 * the sign bit of label, and calls postFling again with itself.
 */
package app.core;

public final class ApiCallWrapper extends Continuation3 {

    public int label;
    public Object result;

    public final NestedScrollCoordinator owner;

    public ApiCallWrapper(NestedScrollCoordinator nSC, Continuation3 cont) {
        super(cont);
        this.owner = nSC;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.postFling(0L, 0L, this);
    }
}
