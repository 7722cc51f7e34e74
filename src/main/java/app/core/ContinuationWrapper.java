/*
 * Suspended state for CollabOp.bindOrRetry; its fields keep that method's locals alive between
 * resumes.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationWrapper extends Continuation3 {
    public final CollabOp stateMachine;
    public int label;
    public Object result;
    public DeviceRecord pendingSource;
    public Mutex stateFlow;
    public DeviceKeys ownerScope;
    public CollabOp sharedHost;
    public Exception failure;

    public ContinuationWrapper(CollabOp collabOpState, Continuation3 completion) {
        super(completion);
        this.stateMachine = collabOpState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return stateMachine.bindOrRetry(this);
    }
}
