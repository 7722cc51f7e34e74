/*
 * Stands in for kotlinx.coroutines' CancellableContinuationImpl under the names its cancellation
 * node (ExceptionCompleter) uses; the library's class does the work. A reusable one is resumed in
 * a reusable mode through a DispatchedRunner.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

public class CancellableTask extends CancellableContinuationImpl {
    public final Continuation delegate;

    public CancellableTask(Continuation delegate, int resumeMode) {
        super(delegate, resumeMode);
        this.delegate = delegate;
    }

    /** The cause this continuation is cancelled with when job, its parent, is cancelling. */
    public Throwable cancellationCauseFor(Job job) {
        return getContinuationCancellationCause(job);
    }

    /** Mode 2 is the library's reusable cancellable mode. */
    public boolean isReusable() {
        return resumeMode == 2 && delegate instanceof DispatchedRunner;
    }

    public void detachChild() {
        detachChild$kotlinx_coroutines_core();
    }
}
