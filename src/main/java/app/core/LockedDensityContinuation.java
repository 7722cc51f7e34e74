/*
 * Holds the suspended state of LockedDensity.awaitConsumed. On resume it stores the result, sets
 * the top bit of label and calls awaitConsumed again with itself.
 */
package app.core;

public final class LockedDensityContinuation extends Continuation3 {
    public final LockedDensity owner;
    public int label;
    public Object result;

    public LockedDensityContinuation(LockedDensity owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitConsumed((Continuation3) this);
    }
}
