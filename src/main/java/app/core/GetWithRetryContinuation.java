/*
 * Suspension state for ModelCatalogClient.getWithAuthRetry: its fields keep that method's locals
 * between resumptions, and invokeSuspend re-enters the method with this object.
 */
package app.core;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;

public final class GetWithRetryContinuation extends Continuation3 {
    public final ModelCatalogClient owner;
    public Object savedResult;
    public int bitmask;
    public String tag;
    public Ref.ObjectRef resultA;
    public Ref.ObjectRef resultB;
    public Ref.ObjectRef resultC;
    public int index;
    public int attempt;
    public int mark;


    public GetWithRetryContinuation(ModelCatalogClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // savedResult holds the value being resumed with, and the sign bit is set in bitmask
        // before getWithAuthRetry is re-entered.
        this.bitmask |= Integer.MIN_VALUE;
        return this.owner.getWithAuthRetry(null, this);
    }
}
