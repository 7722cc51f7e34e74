/*
 * The compiled state of a flow's collect call (a renamed kotlinx.coroutines frame): on resume it
 * keeps the result, sets the sign bit of label and calls back into the flow's collectValue with
 * itself. The resumed call only checks the result, so it gets a collector that drops values.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CollectState extends Continuation3 {
    private static final ValueCollector DROP = new ValueCollector() {
        @Override
        public Object emit(Object value, Continuation continuation) {
            return Unit.INSTANCE;
        }
    };

    public final ValueFlow owner;
    public Object result;
    public int label;
    public Object marker;

    public CollectState(ValueFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectValue(DROP, this);
    }
}
