/*
 * Keeps the locals of SuspendFunctions.retry across suspension: object slots L$0 to L$10, a long
 * J$0 and ints I$0 and I$1. On resumption it saves the result, sets the label's sign bit and calls
 * retry again with null or zero for every other argument and this continuation last.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends Continuation3 {
    public RequestConfig L$0;
    public String L$1;
    public ResponseState L$2;
    public FlowSink L$3;
    public Function2 L$4;
    public AssistantService L$5;
    public ValueRef L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public ResponseState L$10;
    public long J$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public RetryContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.retry(null, null, null, null, null, 0L, 0, null, this);
    }
}
