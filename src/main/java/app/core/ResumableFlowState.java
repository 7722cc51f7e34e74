/*
 * Holds the resume point and locals of a suspended step in ComposeHelper.runSuspendStep. On resume
 * it stores the result, sets label's sign bit, and re-enters that step with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ResumableFlowState extends Continuation3 {
    public FlowRequest request;
    public Flow source;
    public Holder target;
    public Object result;
    public int label;

    public ResumableFlowState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeHelper.runSuspendStep(null, null, null, null, this);
    }
}
