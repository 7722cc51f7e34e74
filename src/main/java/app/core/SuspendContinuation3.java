/*
 * Keeps the job, state and result of a suspended call; resumeWith stores the result, sets the top
 * bit of bits and re-enters CoroutineUtils.resumeSuspended with this continuation.
 */
package app.core;

import kotlinx.coroutines.Job;
import app.core.y3;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends Continuation3 {
    public Job job;
    public y3 state;

    public int bits;
    public Object result;

    public SuspendContinuation3(Continuation flowCollector) {
        super(flowCollector);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only bit 31, leaving the lower bits of bits unchanged.
        this.bits |= Integer.MIN_VALUE;
        return CoroutineUtils.resumeSuspended(null, this);
    }
}
